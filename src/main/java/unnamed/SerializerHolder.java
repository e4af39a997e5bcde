/*
 * Returns the shared TimeUnitSpec instance on every call.
 */
package unnamed;

public final class SerializerHolder
{

	public final Serializer serializer()
	{
		return TimeUnitSpec.INSTANCE;
	}

}
