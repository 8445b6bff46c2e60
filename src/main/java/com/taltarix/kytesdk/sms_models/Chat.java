package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every Conversation is treated as a chat.
 *
 */
public class Chat {

    /**
     * Key to identify the chat.
     */
    public String key;

    /**
     * name of the chat
     */
    public String name;

    /**
     * logo of the chat
     */
    public String logo;

    public String groupId;

    /**
     * List of all the messages in the chat, newest first
     */
    public CopyOnWriteArrayList<Message> messages;

    /**
     * Raw address of the chat (including all special characters)
     */
    public String rawAddress;
    /**
     * Start and end index of the search match in the name
     */
    public int searchNameStartIndex = -1;
    public int searchNameEndIndex = -1;

    /**
     * Start and end index of the search match in the message body
     */
    public int searchMessageStartIndex = -1;
    public int searchMessageEndIndex = -1;

    public int displayMessageIndex = 0;

    /**
     * This is the total number of unseen messages on this chat.
     */
    public int unseenCount = 0;

    public boolean addNameToQuery = false;

    /**
     * Cache for getHash, null until its first call.
     */
    public Long hashValue = null;


    public Chat(String key, String name, String logo, String groupId) {
        this.key = key;
        this.name = name;
        this.logo = logo;
        // Each add copies the backing array, and iteration works on a snapshot, so a reader never
        // sees an insert half done.
        this.messages = new CopyOnWriteArrayList<>();
        this.groupId = groupId;
    }

    /**
     * Adds a message while keeping the list ordered by date, newest first.
     * A message newer than the first or older than the last is added at that end;
     * otherwise it is inserted at its proper position.
     * Unread received messages increase the unseen count.
     * @param message to be added in Chat
     * @param updateUnseenCount not used
     */
    public void addMessage(Message message, boolean updateUnseenCount) {
        if(this.messages.size() == 0) {
            this.messages.add(message);
        } else {
            Message leftMessage = this.messages.get(0);
            Message rightMessage = this.messages.get(this.messages.size()-1);
            // A message with the same date as the newest goes before it.
            if(message.getDate() >= leftMessage.getDate()) {
                this.messages.add(0, message);
            } else {
                // Between the two ends, the message goes before the first message that is strictly
                // older, so it lands after any with the same date. Dates [9,7,5,3] plus 7 give
                // index 2: [9,7,7,5,3].
                if(message.getDate() > rightMessage.getDate()) {
                    int index = 0;
                    for(int i = 0 ; i < messages.size() ; i++) {
                        Message currentMessage = this.messages.get(i);
                        if(message.getDate() > currentMessage.getDate()) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    this.messages.add(index, message);
                } else {
                    // A message with the same date as the oldest, or older, is appended at the
                    // end.
                    this.messages.add(message);
                }
            }
        }
        //Update unseen count if received message is unread
        if(message.getRead() == 0 && message.getType() == 1) {
            this.unseenCount++;
        }
        // Every added message is also passed to Globals.addToMessageHashMap, while removeMessage
        // only takes it out of this list.
        Globals.addToMessageHashMap(message);
    }

    /**
     *
     * @return boolean addNameToQuery
     */
    public boolean getAddNameToQuery() {
        return this.addNameToQuery;
    }
    /**
     * Function to get the index of the message to display in search results
     * @return display message index
     */
    public int getDisplayMessageIndex() {
        return this.displayMessageIndex;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Function to get hash of chat, built from the key and its reverse
     * @return hash of the chat
     */
    public long getHash() {
        // Computed once and cached, so a later setKey does not change it. A null key hashes like
        // the string "null".
        if(hashValue == null) {
            String key = this.key != null ? this.key : "null";
            // The key hash fills the upper 32 bits. Subtracting Integer.MIN_VALUE moves the second
            // hash into 0..4294967295, so it fills the lower 32 bits without carrying into the
            // upper half. Example: hashes 97 and -1 give 416611827712 + 2147483647 = 418759311359.
            long upper = (long) key.hashCode() << 32;
            hashValue = upper + (Utility.reverse(key).hashCode() - (long) Integer.MIN_VALUE);
        }
        return hashValue;
    }

    /**
     * Function to get key on Chat object
     * @return key value
     */
    public String getKey() {
        return this.key;
    }

    /**
     * Function to get the logo of chat
     * @return logo
     */
    public String getLogo() {
        return this.logo;
    }

    /**
     * function to get all messages in particular conversation
     *
     * @return messages array
     */
    public CopyOnWriteArrayList<Message> getMessages() {
        return messages;
    }

    /**
     * function to get name of chat
     * @return name on chat
     */
    public String getName() {
        return this.name;
    }

    public String getRawAddress() {
        return this.rawAddress;
    }

    /**
     *
     * @return search message end index
     */
    public int getSearchMessageEndIndex() {
        return this.searchMessageEndIndex;
    }

    /**
     *
     * @return searchMessageStartIndex
     */
    public int getSearchMessageStartIndex() {
        return this.searchMessageStartIndex;
    }

    /**
     *
     * @return searchNameEndIndex
     */
    public int getSearchNameEndIndex() {
        return this.searchNameEndIndex;
    }

    public int getSearchNameStartIndex() {
        return this.searchNameStartIndex;
    }

    public int getUnseenCount() {
        return this.unseenCount;
    }

    public void refreshUnseenCount() {
        if(this.messages == null) {
            return;
        }
        int count = 0;
        for(Message message: this.messages) {
            // This counts any read value other than 1, while addMessage counts only read == 0.
            // Both require type 1.
            if(message.getType() == 1 && message.getRead() != 1) {
                count++;
            }
        }
        this.unseenCount = count;
    }

    /**
     * Function to remove particular message from chat
     * @param message to be removed
     * @return boolean success or false
     */
    public boolean removeMessage(Message message) {
       return this.messages.remove(message);
    }

    /**
     * Function to set the boolean value of addNameToQuery parameter
     * @param value boolean value
     */
    public void setAddNameToQuery(boolean value) {
        this.addNameToQuery = value;
    }

    /**
     * Function to set the index of the message to display in search results.
     * @param value index of message to be shown
     */
    public void setDisplayMessageIndex(int value) {
        this.displayMessageIndex = value;
    }


    public void setGroupId(String groupId) {
        this.groupId =groupId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRawAddress(String rawAddress) {
        this.rawAddress = rawAddress;
    }

    /**
     * It updates search message end index
     *
     * @param searchMessageEndIndex of searching string
     */
    public void setSearchMessageEndIndex(int searchMessageEndIndex) {
        this.searchMessageEndIndex = searchMessageEndIndex;
    }

    /**
     * It updates search message start index.
     *
     * @param searchMessageStartIndex of searching string
     */
    public void setSearchMessageStartIndex(int searchMessageStartIndex) {
        this.searchMessageStartIndex = searchMessageStartIndex;
    }

    /**
     * It updates search name end index.
     *
     * @param searchNameEndIndex of searching string
     */
    public void setSearchNameEndIndex(int searchNameEndIndex) {
        this.searchNameEndIndex = searchNameEndIndex;
    }

    /**
     * It updates search name start index.
     *
     * @param searchNameStartIndex of searching string
     */
    public void setSearchNameStartIndex(int searchNameStartIndex) {
        this.searchNameStartIndex = searchNameStartIndex;
    }

    @Override
    public String toString() {
        return "Chat{" +
                "key='" + key + '\'' +
                ", app_logo='" + logo + '\'' +
                ", groupId='" + groupId + '\'' +
                ", name='" + name + '\'' +
                ", unseenCount=" + unseenCount +
                ", hashCode=" + hashValue +
                '}';
    }

    /**
     * Replaces the address when none is stored or the new one is longer. A null argument never
     * replaces a stored address.
     */
    public void updateRawAddressIfBetter(String newRawAddress) {
        if(this.rawAddress == null || (newRawAddress != null && newRawAddress.length() > this.rawAddress.length())) {
            this.setRawAddress(newRawAddress);
        }
    }
}
