/*
 * Holds a banner's label, optional button text, position and duration in final fields. The
 * constructor takes position and duration as nullable. The Builder starts from no button text,
 * BOTTOM and SHORT. Its build call passes its current fields to the constructor, so defaults apply
 * whenever a caller leaves them unchanged.
 */
package zendesk.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Banner {
    public final String label;
    public final String buttonText;
    public final Position position;
    public final Duration duration;
    /**
     * Only label is required to be non-null; the other three may arrive as null when the
     * constructor is used directly.
     */
    public Banner(@NonNull String label, @Nullable String buttonText, @Nullable Position position, @Nullable Duration duration) {
        this.label = label;
        this.buttonText = buttonText;
        this.position = position;
        this.duration = duration;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public Position getPosition() {
        return position;
    }

    public enum Position {
        BOTTOM,
    }

    public enum Duration {
        SHORT,
        INDEFINITE,
    }

    public static class Builder {
        public final String label;
        public String buttonText = null;
        public Position position = Position.BOTTOM;
        public Duration duration = Duration.SHORT;

        /**
         * The Builder has no method to change position, so its field keeps BOTTOM unless assigned
         * directly.
         */
        public Builder(String label) {this.label = label;}

        public Builder withButtonText(@Nullable String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Replaces the SHORT default; for example, INDEFINITE here makes build produce an
         * INDEFINITE banner.
         */
        public Builder setDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        public Banner build() {
            return new Banner(label, buttonText, position, duration);
        }

    }

}
