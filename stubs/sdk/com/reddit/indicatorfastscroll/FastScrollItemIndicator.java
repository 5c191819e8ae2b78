// Stand-in for indicator-fast-scroll's FastScrollItemIndicator (what a list item is indexed under).
package com.reddit.indicatorfastscroll;

import java.util.Objects;

/**
 * Only Text exists in this stub, while the library also has an Icon indicator.
 */
public abstract class FastScrollItemIndicator {
    private FastScrollItemIndicator() {
    }

    public static final class Text extends FastScrollItemIndicator {
        private final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && Objects.equals(text, ((Text) other).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }
}
