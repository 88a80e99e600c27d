/*
 * LoginEvent that carries a message text. Two instances are equal exactly when their texts are
 * equal, and Intrinsics.areEqual also treats two null texts as equal.
 */
package app.login;

import common.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLoginEvent implements LoginEvent {
    public final String text;

    public MessageLoginEvent(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageLoginEvent)) {
            return false;
        }
        MessageLoginEvent messageLoginEvent = (MessageLoginEvent) other;
        return Intrinsics.areEqual(this.text, messageLoginEvent.text);
    }

    @Override
    public final int hashCode() {
        // A null text makes this throw NullPointerException, even though equals accepts null
        // texts.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("Message(text="), this.text, ")");
    }
}
