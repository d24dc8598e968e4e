package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib (not served): conversation types.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String mName;

        ConversationType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

        /** The type whose getName() is name, or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.mName.equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
