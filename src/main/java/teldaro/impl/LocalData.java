/*
 * Immutable holder for the saved token, visitor uuid and user, with value equality over all three
 * fields, any of which may be null.
 */
package teldaro.impl;

import java.util.Objects;

public final class LocalData {
    public final String token;
    public final String visitorUuid;
    public final String user;

    public LocalData(String token, String visitorUuid, String user) {
        this.token = token;
        this.visitorUuid = visitorUuid;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LocalData) {
                LocalData other = (LocalData) o;
                if (Objects.equals(token, other.token) && Objects.equals(visitorUuid, other.visitorUuid)
                        && Objects.equals(user, other.user)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 combination as equals' field order and counts nulls as 0,
        // so equal instances hash alike.
        int result = (token != null ? token.hashCode() : 0) * 31;
        result = (result + (visitorUuid != null ? visitorUuid.hashCode() : 0)) * 31;
        return result + (user != null ? user.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, the token included, exactly as stored.
        return "LocalData(token=" + token + ", visitorUUID=" + visitorUuid + ", user=" + user + ")";
    }
}
