package unnamed;

/**
 * Exception used when a field is not recognized.
 */
public class UnknownFieldException extends BaseException
{

	public UnknownFieldException(String message)
	{
		super(message);
	}

	/**
	 * StringFormatter builds the message from the field index and the prefix text.
	 */
	public UnknownFieldException(int fieldNumber)
	{
		super(StringFormatter.format(fieldNumber, "An unknown field for index "));
	}
}
