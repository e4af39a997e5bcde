/*
 * Immutable value that identifies a topic by taxonomy version, model version and topic code, with
 * equality over all three.
 */
package unnamed;

public final class Topic {
    public final long modelVersion;
    public final int topicCode;
    public final long taxonomyVersion;

    /**
     * Arguments come in taxonomy, model, code order, unlike the order of the field declarations.
     */
    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        long taxonomy = this.taxonomyVersion;
        long model = this.modelVersion;
        // Folds each long to an int by XORing its high and low halves, then combines them with 31;
        // for example, taxonomy 1, model 2 and code 3 give (1*31+2)*31+3 = 1026.
        return ((((int) (taxonomy ^ (taxonomy >>> 32))) * 31) + ((int) (model ^ (model >>> 32)))) * 31 + this.topicCode;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("Topic { ", StringFormatter.finishWithInt((new StringBuilder("TaxonomyVersion=")).append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode="), this.topicCode, " }"));
    }
}
