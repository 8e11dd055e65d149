/*
 * Holds eight string arrays filled through a builder and exposes them twice: once under address
 * and message-part getter names, and again under editor list names that read the same fields.
 */
package app.support;

public class ArrayConfig {
    /**
     * Each array is stored by reference as given, null included, and is never copied or checked.
     */
    public String[] toAddresses;
    public String[] ccAddresses;
    public String[] bccAddresses;
    public String[] subjectParts;
    public String[] bodyParts;
    public String[] tags;
    public String[] labels;
    public String[] attachmentPaths;

    public String[] getLabels() {
        return labels;
    }

    public final void setLabels(String[] labels) {
        this.labels = labels;
    }

    public String[] getBccAddresses() {
        return bccAddresses;
    }

    public final void setBccAddresses(String[] bccAddresses) {
        this.bccAddresses = bccAddresses;
    }

    public String[] getTags() {
        return tags;
    }

    public final void setTags(String[] tags) {
        this.tags = tags;
    }

    public String[] getSubjectParts() { return subjectParts; }

    public final void setSubjectParts(String[] subjectParts) {
        this.subjectParts = subjectParts;
    }

    public String[] getBodyParts() {
        return bodyParts;
    }

    public final void setBodyParts(String[] bodyParts) {
        this.bodyParts = bodyParts;
    }

    public String[] getToAddresses() {
        return toAddresses;
    }

    public final void setToAddresses(String[] toAddresses) {
        this.toAddresses = toAddresses;
    }

    public String[] getAttachmentPaths() {
        return attachmentPaths;
    }

    public final void setAttachmentPaths(String[] attachmentPaths) {
        this.attachmentPaths = attachmentPaths;
    }

    public String[] getCcAddresses() {
        return ccAddresses;
    }

    public final void setCcAddresses(String[] ccAddresses) {
        this.ccAddresses = ccAddresses;
    }

    // The editors' lists, each an (all names, premium names) pair: the image editor's filters and
    // effects, the collage editor's effects and adjustments.
    public String[] getFilterOptions() {
        // Each of these eight getters only reads a field filled by a setter above. Filter options
        // and extras come from bccAddresses and subjectParts, effect options and extras from
        // bodyParts and attachmentPaths, effect ids and titles from toAddresses and ccAddresses,
        // and adjust ids and titles from labels and tags. Fill them through the matching with*
        // builder calls.
        return bccAddresses;
    }

    public String[] getFilterExtras() {
        return subjectParts;
    }

    public String[] getEffectOptions() {
        return bodyParts;
    }

    public String[] getEffectExtras() {
        return attachmentPaths;
    }

    public String[] getEffectIds() {
        // Ids and titles are separate arrays, and nothing here checks that their lengths match.
        // Callers that pair them by index need arrays of equal length.
        return toAddresses;
    }

    public String[] getEffectTitles() {
        return ccAddresses;
    }

    public String[] getAdjustIds() {
        return labels;
    }

    public String[] getAdjustTitles() {
        return tags;
    }

    public static class Builder {

        public ArrayConfig config = new ArrayConfig();

        public Builder() {

        }

        /**
         * Returns the same instance every time, so with* calls made after build still change a
         * config that was already handed out.
         */
        public ArrayConfig build() {
            return this.config;
        }

        public Builder withLabels(String[] value) {
            this.config.setLabels(value);
            return this;
        }

        public Builder withBccAddresses(String[] value) {
            this.config.setBccAddresses(value);
            return this;
        }

        public Builder withTags(String[] value) {
            this.config.setTags(value);
            return this;
        }

        public Builder withSubjectParts(String[] value) {
            this.config.setSubjectParts(value);
            return this;
        }

        public Builder withBodyParts(String[] value) {
            this.config.setBodyParts(value);
            return this;
        }

        public Builder withToAddresses(String[] value) {
            this.config.setToAddresses(value);
            return this;
        }

        public Builder withAttachmentPaths(String[] value) {
            this.config.setAttachmentPaths(value);
            return this;
        }

        public Builder withCcAddresses(String[] value) {
            this.config.setCcAddresses(value);
            return this;
        }
    }
}
