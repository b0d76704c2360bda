/*
 * Plain stand-in for the Zendesk Support SDK's RequestActivity (a support service; no registry serves it):
 * only its builder, which collects a new request's subject, tags and custom fields into a Configuration.
 */
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public class RequestActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String subject;
        private List<String> tags = new ArrayList<>();
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
            return this;
        }

        public Configuration config() {
            return new Configuration(subject, tags, customFields);
        }
    }
}
