/*
 * Static helpers that keep three copies of SMS state in step: the system SMS provider, the local
 * MessagesTable, and the in-memory conversation lists and maps held in Globals. Deletes and read
 * marks first change the in-memory Chat objects, then recompute the unseen totals and notify
 * adapters, and last write to the local table and the provider, mostly on a new background thread
 * per call. Provider deletes and updates are grouped into ContentProviderOperation batches of at
 * most 40 rows, sent to the SMS authority. Inserted inbox or sent messages are rebuilt as Message
 * objects and passed to SmsProcessing. populateSubIds fills the list of active SIM subscriptions.
 */
package com.taltarix.kytesdk.utils;

import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.analytics.Tracking;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Contact;
import com.taltarix.kytesdk.sms_models.DefaultMessage;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SmsUtils {
	public static final Uri INBOX_URI = Telephony.Sms.Inbox.CONTENT_URI;
	public static final Uri SENT_URI = Telephony.Sms.Sent.CONTENT_URI;
	public static final Uri ALL_URI = Telephony.Sms.CONTENT_URI;
	public static final Uri OUTBOX_URI = Telephony.Sms.Outbox.CONTENT_URI;

	/**
	 * Sends one batch to the given authority. An empty list returns at once, so callers may flush
	 * without checking. Any exception is caught and not rethrown: the operation count, the
	 * authority and the first operation are recorded through Utility, and the caller is not told
	 * that the batch failed.
	 */
	public static void applyBatchOperations(Context context, ArrayList<ContentProviderOperation> ops,
			String authority) {
		if (ops.size() == 0) {
			return;
		}
		ops.get(0).toString();
		try {
			ContentProviderResult[] results = context.getApplicationContext()
					.getContentResolver().applyBatch(authority, ops);
			if (results.length > 0) {
				results[0].toString();
			}
		} catch (Exception ex) {
			ex.getMessage();
			ex.printStackTrace();
			Utility.setInt("#operations", ops.size());
			Utility.setCrasString("authority", authority, ex);
			Utility.setCrasString("operations[0]", "" + ops.get(0).toString(), ex);
		}
	}

	/**
	 * Deletes provider rows by _id across all SMS boxes, 40 operations per batch. For example, 95
	 * ids go out as batches of 40, 40 and 15. The return value is always -1 and is not a row
	 * count.
	 */
	public static int bulkDeleteInOriginalDb(Context context, List<Integer> idList) {
		String enterMessage = "bulkDeleteInOriginalDb : enter " + idList;
		ArrayList<ContentProviderOperation> batchOps = new ArrayList<>();
		for (Integer id : idList) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newDelete(ALL_URI)
					.withSelection("_id=" + id, null);
			batchOps.add(builder.build());
			// Flushing at 40 keeps each applyBatch call small; the list is cleared only after its
			// batch has been sent.
			if (batchOps.size() >= 40) {
				applyBatchOperations(context, batchOps, getSmsAuthority());
				batchOps.clear();
			}
		}
		// Sends the rows left over when the id count is not a multiple of 40.
		if (batchOps.size() > 0) {
			applyBatchOperations(context, batchOps, getSmsAuthority());
		}
		String exitMessage = "bulkDeleteInOriginalDb : exit " + idList;
		return -1;
	}

	/**
	 * Applies the same ContentValues to every listed _id, batched 40 at a time like the delete
	 * path. The operations are built against ALL_URI, and the method always returns -1.
	 */
	public static int bulkUpdateInOriginalDb(Uri uri, Context context, List<Integer> idList, ContentValues values) {
		String enterMessage = "bulkUpdateInOriginalDb : enter " + idList;
		ArrayList<ContentProviderOperation> batchOps = new ArrayList<>();
		for (Integer id : idList) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newUpdate(ALL_URI)
					.withSelection("_id=" + id, null)
					.withValues(values);
			batchOps.add(builder.build());
			if (batchOps.size() >= 40) {
				applyBatchOperations(context, batchOps, getSmsAuthority());
				batchOps.clear();
			}
		}
		if (batchOps.size() > 0) {
			applyBatchOperations(context, batchOps, getSmsAuthority());
		}
		String exitMessage = "bulkUpdateInOriginalDb : exit " + idList;
		return -1;
	}

	/**
	 * Finds every provider row whose status is -123 and deletes it. Ids are handed over in groups
	 * of 50, which bulkDeleteInOriginalDb splits again into batches of 40 and 10. Returns how many
	 * ids were found, not how many deletes succeeded, because batch failures are swallowed.
	 */
	public static int deleteAllProxyMessages() {
		List<Integer> idList = getProxyIdList();
		String initialMessage = "INBOX_URI=" + INBOX_URI;
		ArrayList<Integer> batchIdList = new ArrayList<>();
		for (Integer id : idList) {
			batchIdList.add(id);
			if (batchIdList.size() >= 50) {
				SmsUtils.bulkDeleteInOriginalDb(KyteSDK.appContext, batchIdList);
				batchIdList.clear();
			}
		}
		if (batchIdList.size() > 0) {
			SmsUtils.bulkDeleteInOriginalDb(KyteSDK.appContext, batchIdList);
		}
		return idList.size();
	}

	/**
	 * Removes whole conversations from memory, from the local table and from the provider, on a
	 * new thread. The caller's list is copied first, so changes the caller makes afterwards cannot
	 * alter what gets deleted. When category is null the thread does nothing.
	 */
	public static void deleteConversations(final String category, final List<Chat> messagesToBeDeleted) {
		int toBeDeletedCount = messagesToBeDeleted.size();

		final List<Chat> copiedMessagesToBeDeleted = new ArrayList<>();
		copiedMessagesToBeDeleted.addAll(messagesToBeDeleted);

		Runnable deleteConversationsRunnable = new Runnable() {
			@Override
			public void run() {
				int toBeDeletedCount = copiedMessagesToBeDeleted.size();
				String TAG = "deleteConversationsRunnable : ";

				List<Chat> toBeDeleted = copiedMessagesToBeDeleted;
				Uri uri = INBOX_URI;

				// A promotional category affects only the promotional map and the spam list.
				// Personal and transactional both affect the transactional map and list. The local
				// and provider deletes below run for any non-null category.
				if (category != null) {
					final List<Chat> tbdCopy = new ArrayList<>();
					tbdCopy.addAll(toBeDeleted);
					if (category.equals("promotional")) {
						final ConcurrentHashMap<String, Chat> promotionalConversationMap = Globals.promotionalConversationMap;
						final CopyOnWriteArrayList<Chat> spamChatList = Globals.spamChatList;
						Runnable removePromotionalConversations = new Runnable() {
							@Override
							public void run() {
								if (tbdCopy == null) {
									return;
								}
								if (promotionalConversationMap != null) {
									for (Chat conversation : tbdCopy) {
										if (conversation == null) {
											continue;
										}
										// A null key becomes "" so the ConcurrentHashMap remove is
										// never handed null.
										String address = conversation.getKey() == null ? "" : conversation.getKey();
										promotionalConversationMap.remove(address);
									}
								}
								if (spamChatList != null) {
									for (Chat conversation : tbdCopy) {
										if (conversation == null) {
											continue;
										}
										spamChatList.remove(conversation);
									}
								}
								Globals.fillAndNotifyAdapters();
								refreshGlobalUnseenCount();
							}
						};
						// The in-memory removal is posted to the main thread while this thread
						// goes on with the database work, so the two can finish in either order.
						Globals.runOnMainThread(removePromotionalConversations);
					}
					if (category.equals("personal") || category.equals("transactional")) {
						final ConcurrentHashMap<String, Chat> transactionalConversationMap = Globals.transactionalConversationMap;
						final CopyOnWriteArrayList<Chat> transactionalChatList = Globals.transactionalChatList;
						Runnable removeTransactionalConversations = new Runnable() {
							@Override
							public void run() {
								if (tbdCopy == null) {
									return;
								}
								if (transactionalConversationMap != null) {
									for (Chat conversation : tbdCopy) {
										if (conversation == null) {
											continue;
										}
										String address = conversation.getKey() == null ? "" : conversation.getKey();
										transactionalConversationMap.remove(address);
									}
								}
								if (transactionalChatList != null) {
									for (Chat conversation : tbdCopy) {
										if (conversation == null) {
											continue;
										}
										transactionalChatList.remove(conversation);
									}
								}
								Globals.fillAndNotifyAdapters();
								refreshGlobalUnseenCount();
							}
						};
						Globals.runOnMainThread(removeTransactionalConversations);
					}
					// The ids are read from the local table before its rows are deleted, because
					// afterwards they could no longer be found to remove the matching provider
					// rows.
					ArrayList<Integer> deletedMessageIdList = new ArrayList<>();
					for (Chat conversation : tbdCopy) {
						if (conversation != null && conversation.getKey() != null) {
							List<String> subAddressList = getSubAddressList(conversation);
							// The category comes from each conversation's first message, not from
							// the category argument. A conversation with no messages yields null
							// and is skipped.
							String tbdCategory = getCategory(conversation);
							if (tbdCategory == null) {
								continue;
							}
							// A grouped conversation gives one query per sender id. For example, a
							// group with three sender ids adds the ids from three lookups.
							for (String subAddress : subAddressList) {
								deletedMessageIdList.addAll(MessagesTable.getInstance().getCategorySubAddress(
										DatabaseHelper.getInstance(), tbdCategory, subAddress));
							}
							MessagesTable.getInstance().deleteCategorySubAddressList(DatabaseHelper.getInstance(),
									tbdCategory, subAddressList);
						}
					}
					String finalMessage = TAG + "deletedMessageIdList.size()=" + deletedMessageIdList.size()
					+ ", deletedMessageIdList=" + deletedMessageIdList;

					// Provider rows are deleted only after the local rows, using the ids gathered
					// above.
					SmsUtils.bulkDeleteInOriginalDb(KyteSDK.appContext, deletedMessageIdList);

					String screen = "promotional".equals(category)
							? "screen-promotional-activity" : "screen-main-activity";
					Tracking.trackBackgroundEvent("click-multi-select-delete-messages", screen,
							(long) deletedMessageIdList.size());
				}
			}
		};

		Thread deleteConversationsThread = new Thread(deleteConversationsRunnable);
		deleteConversationsThread.start();
	}

	/**
	 * Removes the given message ids from one in-memory conversation straight away, then deletes
	 * them from the local table and the provider on a new thread. Nothing happens if the
	 * conversation is not found or if category or toDelete is null.
	 */
	public static void deleteMessageIdsFromConversation(String address, String category, final List<Integer> toDelete) {
		Chat conversation = Globals.getConversation(address, category);
		if (conversation == null || category == null || toDelete == null) {
			return;
		}
		String initialMessage = "deleteMessagesFromConversation : key=" + conversation.getKey() + ", category=" + category
				+ ", toDelete=" + toDelete;

		// Building the id set first gives each message a single hash lookup, rather than a scan of
		// toDelete for each message.
		final Map<Integer, Boolean> toDeleteHash = new HashMap<>();
		for (Integer deletedId : toDelete) {
			toDeleteHash.put(deletedId, true);
		}

		List<Message> messages = conversation.getMessages();
		int sizeBefore = messages.size();
		CopyOnWriteArrayList<Message> tempMessages = new CopyOnWriteArrayList<>();
		for (Message message : messages) {
			if (toDeleteHash.containsKey(message.get_id())) {
				continue;
			}
			tempMessages.add(message);
		}
		// The kept messages are copied back into the same list object, so any other holder of
		// conversation.getMessages() sees the change.
		messages.clear();
		messages.addAll(tempMessages);
		conversation.refreshUnseenCount();
		int sizeAfter = messages.size();
		// The conversation is always popped and re-added only while it still has messages, so
		// removing the last message removes the whole conversation from its category.
		Globals.popConversation(conversation.getKey(), category);
		if (sizeAfter > 0) {
			Globals.addConversation(category, conversation);
		}
		Globals.fillAndNotifyAdapters();
		refreshGlobalUnseenCount();

		new Thread(new Runnable() {
			@Override
			public void run() {
				String deleteMessage = "deleteMessagesFromConversation : delete from local & default=" + toDelete;
				MessagesTable.getInstance().deleteAll(DatabaseHelper.getInstance(), toDelete);
				SmsUtils.bulkDeleteInOriginalDb(KyteSDK.appContext, toDelete);
			}
		}).start();
	}

	/**
	 * Returns the category of the first message, or null when the chat, its message list or that
	 * first message is null, or when the list is empty.
	 */
	public static String getCategory(Chat toBeDeleted) {
		String tbdCategory;
		if (toBeDeleted == null) {
			return null;
		}
		List<Message> tbdMessages = toBeDeleted.getMessages();
		if (tbdMessages == null || tbdMessages.size() == 0) {
			return null;
		}
		Message tbdMessage = tbdMessages.get(0);
		if (tbdMessage == null) {
			return null;
		}
		tbdCategory = tbdMessage.getCategory();
		return tbdCategory;
	}

	/**
	 * Picks a display label for a sender. A sender mapped to a group uses the group name.
	 * Otherwise, a number that has a matching contact is returned in purified form, not as the
	 * contact's name. Any blank result falls back to the raw sender string.
	 */
	public static String getConvSenderName(String sender) {
		String displayName = null;
		String groupId = null;
		if (Globals.senderSubIdToGroupMap != null) {
			groupId = Globals.senderSubIdToGroupMap.get(sender);
		}
		if (!Utility.isBlank(groupId)) {
			Group group = Globals.groupMap.get(groupId);
			if (group != null) {
				displayName = group.getName();
			}
		} else {
			if (Globals.numberContactMap != null) {
				Contact contact = Globals.numberContactMap.get(Message.purifyMobileNumber(sender));
				if (contact != null) {
					displayName = Message.purifyMobileNumber(sender);
				}
			}
		}
		if (Utility.isBlank(displayName)) {
			displayName = sender;
		}
		return displayName;
	}

	/**
	 * Reads one row from the provider by _id and wraps it as a Message. Returns null when the
	 * query throws a SecurityException, returns no cursor, or finds no row. If several rows came
	 * back, the last one would win. senderSubIdMap is created here when it is still null, even on
	 * the paths that return null.
	 */
	public static Message getDefaultMessageById(int id) {
		ContentResolver cr = KyteSDK.appContext.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = cr.query(ALL_URI, null, "_id=" + id, null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		Message message = null;
		if (Globals.senderSubIdMap == null) {
			Globals.senderSubIdMap = new ConcurrentHashMap<>();
		}
		if (cursor == null) {
			return null;
		}
		if (cursor.moveToFirst()) {
			do {
				DefaultMessage defaultMessage = new DefaultMessage(cursor);
				message = new Message(defaultMessage);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return message;
	}

	public static List<Integer> getDummyIdList(String address) {
		return getIdList("address=?", new String[] { address });
	}

	/**
	 * Returns the _id values of every SMS row that matches the selection. A failed query gives an
	 * empty list, not null. Finding at least one row also resets the last message sync timestamp
	 * to 0 as a side effect.
	 */
	public static List<Integer> getIdList(String selection, String[] selectionArgs) {
		ContentResolver cr = KyteSDK.appContext.getContentResolver();

		String[] projection = new String[] { "_id" };
		Cursor cursor = null;
		try {
			cursor = cr.query(Uri.parse("content://sms"), projection, selection, selectionArgs, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (cursor == null) {
			return new ArrayList<>();
		}
		for (String dataItem : cursor.getColumnNames()) {
		}
		ArrayList<Integer> idList = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				int id = (int) Utils.extractIntValue(cursor, "_id");
				idList.add(id);

			} while (cursor.moveToNext());
			SessionManager.getInstance().setLastMessagesSyncTimeStamp(0L);
		}
		cursor.close();
		return idList;
	}
	
	/**
	 * Returns the addresses of up to count inbox messages, newest first. Duplicates are kept, so
	 * one sender can appear many times. A failed query returns null, while an empty inbox returns
	 * an empty list.
	 */
	public static List<String> getLatestNInboxSenders(int count) {
		ContentResolver cr = KyteSDK.appContext.getContentResolver();

		String[] projection = new String[] { "address" };
		Cursor cursor = null;
		try {
			cursor = cr.query(INBOX_URI, projection, null, null, "date DESC");
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (cursor == null) {
			return null;
		}
		List<String> senderList = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				String address = Utils.extractStringValue(cursor, "address");
				senderList.add(address);
			} while (senderList.size() < count && cursor.moveToNext());
		}
		cursor.close();
		return senderList;
	}

	// Proxy messages are stored with status -123
	public static List<Integer> getProxyIdList() {
		return getIdList("status=?", new String[] { "-123" });
	}

	/**
	 * The authority of the SMS content URI, which applyBatch needs to route the batch operations.
	 */
	public static String getSmsAuthority() {
		Uri uri = Telephony.Sms.CONTENT_URI;
		return uri.getAuthority();
	}

	/**
	 * Lists the lowercased addresses a conversation stands for. A chat with a known group gives
	 * every non-null sender id from that group's parsed JSON list. Otherwise, or if reading the
	 * JSON throws, the result is just the lowercased key, or an empty list when the key is null.
	 */
	public static List<String> getSubAddressList(Chat toBeDeleted) {
		List<String> subAddressList = new ArrayList<>();
		if (toBeDeleted.getGroupId() != null && Globals.groupMap != null
				&& Globals.groupMap.get(toBeDeleted.getGroupId()) != null) {
			Group tbdGroup = Globals.groupMap.get(toBeDeleted.getGroupId());
			JSONArray groupSenderIdListJson = tbdGroup.getSenderIdListParsed();
			String subAddress;
			try {
				for (int i = 0; i < groupSenderIdListJson.length(); i++) {
					subAddress = groupSenderIdListJson.getString(i);
					if (subAddress != null) {
						subAddressList.add(subAddress.toLowerCase());
					}
				}
				return subAddressList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The list is recreated here, so addresses collected before a JSONException are dropped
		// and only the key remains.
		subAddressList = new ArrayList<>();
		String address = toBeDeleted.getKey();
		if (address != null) {
			subAddressList.add(address.toLowerCase());
		}
		return subAddressList;
	}

	public static void insertInboxSms(Context context, String address, String message, long dateSent,
			int sub_id,
			int protocol,
			String service_center,
			boolean reply_path_present,
			int status) {
		// Uses the current time as the received date, while dateSent stays as given.
		insertInboxSms(context, address, message, dateSent, sub_id, protocol, service_center, reply_path_present, status,
				System.currentTimeMillis());
	}

	/**
	 * Inserts an unread inbox row into the provider only. Unlike insertInboxSms, it builds no
	 * Message and does not call SmsProcessing, so the in-memory lists and the local table are not
	 * updated here. Security and illegal-argument failures are swallowed.
	 */
	public static void insertInboxSmsDefaultOnly(Context context, String address, String message, long dateSent,
			int sub_id,
			int protocol,
			String service_center,
			boolean reply_path_present,
			int status,
			long date) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", message);
		values.put("date", date);
		values.put("date_sent", dateSent);
		values.put("read", 0);
		values.put("seen", 0);
		values.put("protocol", protocol);
		values.put("service_center", service_center);
		values.put("reply_path_present", reply_path_present);
		values.put("status", status);
		// -999 means no subscription id is known
		if (sub_id != -999 && Build.VERSION.SDK_INT >= 22) {
			values.put("sub_id", sub_id);
		}

		Uri defaultUri = null;
		try {
			defaultUri = KyteSDK.appContext.getContentResolver().insert(INBOX_URI, values);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		int defaultId = -1;
		if (defaultUri != null) {
			defaultId = Utils.parseInt(defaultUri.getLastPathSegment(), -990);
		}
	}

	public static Message insertOutboxSms(Context context, String address, String body, int sub_id, String category) {
		// Sends no request to delete an original message. The context argument is not passed on.
		return insertOutboxSms(address, body, sub_id, category, false, 0);
	}

	/**
	 * Sets read and seen to 1 on every listed id through the batch update path. It always returns
	 * true, even if batches failed.
	 */
	public static boolean markAsReadInOriginalDb(Context context, List<Integer> idList) {
		ContentValues values = new ContentValues();
		values.put("read", 1);
		values.put("seen", 1);
		int count = bulkUpdateInOriginalDb(INBOX_URI, context, idList, values);
		return true;
	}

	/**
	 * Marks every unread message of one category as read, on a new thread. A null category covers
	 * both the spam list and the transactional list. The in-memory lists and unseen counts change
	 * first, so the UI can refresh before the database writes finish.
	 */
	public static void markCategoryAsReadEverywhere(final String category) {
		Runnable markReadForCategoryMultiPlaceRunnable = new Runnable() {
			@Override
			public void run() {
				Uri uri = INBOX_URI;
				int inMemoryUpdated = 0;
				int inProviderUpdated = 0;
				if (category == null || category.equals("promotional")) {
					inMemoryUpdated += markReadCategoryInMemory(Globals.spamChatList);
				}
				if (category == null || category.equals("transactional") || category.equals("personal")) {
					inMemoryUpdated += markReadCategoryInMemory(Globals.transactionalChatList);
				}

				String screen = "promotional".equals(category)
						? "screen-promotional-activity" : "screen-main-activity";
				Tracking.trackBackgroundEvent("click-mark-read-messages", screen, (long) inMemoryUpdated);

				refreshGlobalUnseenCount();

				// Unread ids are collected before updateUnreadCategoryAsRead runs; in the other
				// order the list would be empty and the provider would never be updated.
				List<Integer> idList = MessagesTable.getInstance().getUnreadCategory(DatabaseHelper.getInstance(),
						category);
				inProviderUpdated = idList.size();
				MessagesTable.getInstance().updateUnreadCategoryAsRead(DatabaseHelper.getInstance(), category);
				SmsUtils.markAsReadInOriginalDb(KyteSDK.appContext, idList);
				// All incoming notifications are cleared once the category has been marked read.
				GenIncomingNotification.getInstance().clearAll();
			}
		};
		new Thread(markReadForCategoryMultiPlaceRunnable).start();
	}

	/**
	 * Sets seen and read on every message of the chat at once and refreshes the counts, then on a
	 * new thread finds the unseen ids in the local table. These ids are marked seen locally and
	 * read in the provider. Lookups run for each category and each sub-address, so two categories
	 * and three sub-addresses make six queries.
	 */
	public static void markConversationSeen(final Chat chat, final String[] categories) {
		if (chat == null) {
			return;
		}
		List<Message> messages = chat.getMessages();
		if (messages != null) {
			for (Message message : messages) {
				message.setSeen(1);
				message.setRead(1);
			}
		}
		chat.refreshUnseenCount();
		refreshGlobalUnseenCount();
		Runnable markConversationSeenRunnable = new Runnable() {
			@Override
			public void run() {
				String TAG = "markConversationSeen : ";
				List<String> subAddressList = getSubAddressList(chat);
				String finalMessage = TAG + "categories = " + categories;
				finalMessage = TAG + "sub address list = " + subAddressList;
				ArrayList<Integer> idList = new ArrayList<>();
				for (String category : categories) {
					for (String subAddress : subAddressList) {
						List<Integer> ids = MessagesTable.getInstance().getCategorySubAddressUnseen(
								DatabaseHelper.getInstance(), category, subAddress);
						idList.addAll(ids);
					}
				}
				int amountRead = idList.size();
				MessagesTable.getInstance().markAllSeenIdList(DatabaseHelper.getInstance(), idList);
				SmsUtils.markAsReadInOriginalDb(KyteSDK.appContext, idList);
			}
		};
		new Thread(markConversationSeenRunnable).start();
	}

	/**
	 * Marks one message id as read on a new thread. The in-memory search follows the category, and
	 * an unknown or null category skips memory and updates only the local table and the provider.
	 */
	public static void markOneAsRead(final String category, final int id) {
		Runnable markReadOneMultipleRunnable = new Runnable() {
			@Override
			public void run() {
				Uri uri = INBOX_URI;
				if ("promotional".equals(category)) {
					int amountReadInMemory = markReadOneInMemory(Globals.spamChatList, id);
				}
				if ("personal".equals(category) || "transactional".equals(category)) {
					int amountReadInMemory = markReadOneInMemory(Globals.transactionalChatList, id);
				}
				refreshGlobalUnseenCount();

				ArrayList<Integer> idList = new ArrayList<>();
				idList.add(id);
				MessagesTable.getInstance().markAllSeenIdList(DatabaseHelper.getInstance(), idList);
				SmsUtils.markAsReadInOriginalDb(KyteSDK.appContext, idList);
			}
		};
		new Thread(markReadOneMultipleRunnable).start();
	}

	/**
	 * Marks unread inbox messages as read and returns how many changed, or -1 when the list is
	 * null. The unseen count of each conversation is recomputed even when none of its messages
	 * changed.
	 */
	public static int markReadCategoryInMemory(List<Chat> chatList) {
		int changed = -1;
		if (chatList != null) {
			changed = 0;
			for (Chat conversation : chatList) {
				if (conversation.getMessages() == null) {
					continue;
				}
				for (Message message : conversation.getMessages()) {
					// only unread inbox messages (type 1) are marked
					if (message.getType() == 1) {
						if (message.getRead() == 1) {
							continue;
						}
						message.setSeen(1);
						message.setRead(1);
						changed++;
					}
				}
				conversation.refreshUnseenCount();
			}
		}
		return changed;
	}

	/**
	 * Marks every message with the given id as read, whatever its type or current read state, and
	 * returns the number of matches. Returns -1 for a null list. Unseen counts are refreshed for
	 * each conversation in the list.
	 */
	public static int markReadOneInMemory(List<Chat> chatList, int id) {
		int changed = -1;
		if (chatList != null) {
			changed = 0;
			for (Chat conversation : chatList) {
				if (conversation.getMessages() == null) {
					continue;
				}
				for (Message message : conversation.getMessages()) {
					if (message.get_id() == id) {
						message.setSeen(1);
						message.setRead(1);
						changed++;
					}
				}
				conversation.refreshUnseenCount();
			}
		}
		return changed;
	}

	/**
	 * Rebuilds Globals.subInfoList from the active subscriptions. When Utils.isNiceVersion() is
	 * false, the subscription list is null, or permission is refused, the global becomes an empty
	 * list.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public static void populateSubIds() {
		List<SubInfo> _subInfoList = new ArrayList<>();
		if (Utils.isNiceVersion()) {
			SubscriptionManager subscriptionManager = SubscriptionManager.from(KyteSDK.appContext);
			List<SubscriptionInfo> subscriptionInfoList;
			subscriptionInfoList = null;
			try {
				subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			if (subscriptionInfoList != null) {
				for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
					subscriptionInfo.getSubscriptionId();
					String carrierText = "carrierName " + subscriptionInfo.getCarrierName();
					String displayText = "displayName " + subscriptionInfo.getDisplayName();
					subscriptionInfo.getSimSlotIndex();
					subscriptionInfo.getNumber();
					subscriptionInfo.describeContents();
					// A missing carrier name or display name is stored as "Not Found" rather than
					// null.
					String carrierNameText = subscriptionInfo.getCarrierName() == null ? "Not Found"
							: subscriptionInfo.getCarrierName().toString();
					String displayNameText = subscriptionInfo.getDisplayName() == null ? "Not Found"
							: subscriptionInfo.getDisplayName().toString();
					_subInfoList.add(new SubInfo(subscriptionInfo.getSubscriptionId(),
							carrierNameText, displayNameText, subscriptionInfo.getSimSlotIndex()));
				}
			}
		}
		Globals.subInfoList = _subInfoList;
		String messageForLog = "subInfoList : " + _subInfoList;
	}

	/**
	 * Sums the unseen counts in the personal, spam and transactional lists and stores each total
	 * in Globals, then notifies the adapters. A null list leaves its previous global total
	 * unchanged rather than setting it to 0.
	 */
	public static void refreshGlobalUnseenCount() {
		int personalUnseenCount = 0;
		int spamUnseenCount = 0;
		int transactionalUnseenCount = 0;
		if (Globals.personalChatList != null) {
			for (Chat currentConversation : Globals.personalChatList) {
				personalUnseenCount += currentConversation.getUnseenCount();
			}
			Globals.personalUnseenCount = personalUnseenCount;
		}
		if (Globals.spamChatList != null) {
			for (Chat currentConversation : Globals.spamChatList) {
				spamUnseenCount += currentConversation.getUnseenCount();
			}
			Globals.spamUnseenCount = spamUnseenCount;
		}
		if (Globals.transactionalChatList != null) {
			for (Chat currentConversation : Globals.transactionalChatList) {
				transactionalUnseenCount += currentConversation.getUnseenCount();
			}
			Globals.transactionalUnseenCount = transactionalUnseenCount;
		}
		personalUnseenCount = Globals.personalUnseenCount;
		spamUnseenCount = Globals.spamUnseenCount;
		transactionalUnseenCount = Globals.transactionalUnseenCount;
		Globals.notifyAdapters();
	}

	public static void summarize(Map<String, Chat> map) {
	}

	/**
	 * Updates one provider row by _id. Returns true only if at least one row changed; a
	 * SecurityException or no matching row returns false.
	 */
	public static boolean updateInOriginalDb(Uri uri, Context context, int id, ContentValues values) {
		int numOfEntriesUpdated = 0;
		try {
			numOfEntriesUpdated = context.getApplicationContext().getContentResolver()
					.update(uri, values, "_id=" + id, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (numOfEntriesUpdated > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the status column through SENT_URI.
	 */
	public static boolean updateStatusInOriginalDb(Context context, int id, int status) {
		ContentValues values = new ContentValues();
		values.put(Telephony.Sms.STATUS, status);
		Uri uri = SENT_URI;
		return updateInOriginalDb(uri, context, id, values);
	}

	/**
	 * Writes the type column through SENT_URI, the same path used for the status.
	 */
	public static boolean updateTypeInOriginalDb(Context context, int id, int type) {
		ContentValues values = new ContentValues();
		values.put(Telephony.Sms.TYPE, type);
		Uri uri = SENT_URI;
		return updateInOriginalDb(uri, context, id, values);
	}
	
	/**
	 * Builds the values for an unread inbox row on the caller's thread. A new thread then does the
	 * provider insert and hands the message to SmsProcessing, so the call returns before the
	 * insert happens.
	 */
	public static void insertInboxSms(Context context, final String address, final String message, final long dateSent,
			final int sub_id,
			int protocol,
			String service_center,
			boolean reply_path_present,
			final int status,
			final long date) {
		final ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", message);
		values.put("date", date);
		values.put("date_sent", dateSent);
		values.put("read", 0);
		values.put("seen", 0);
		values.put("protocol", protocol);
		values.put("service_center", service_center);
		values.put("reply_path_present", reply_path_present);
		values.put("status", status);
		// -999 means no subscription id is known
		if (sub_id != -999 && Build.VERSION.SDK_INT >= 22) {
			values.put("sub_id", sub_id);
		}

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Uri defaultUri = null;
				try {
					defaultUri = KyteSDK.appContext.getContentResolver().insert(INBOX_URI, values);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				int defaultId = -1;
				if (defaultUri != null) {
					defaultId = Utils.parseInt(defaultUri.getLastPathSegment(), -990);
				}

				// fall back to a random id when the provider gave none
				if (defaultId <= 0) {
					defaultId = 100000 + new Random().nextInt(900001);
				}
				// Type 1 is the inbox type, the same type markReadCategoryInMemory looks for.
				int type = 1;
				DefaultMessage defaultMessage = new DefaultMessage(address, message, type, date, 0, 0, sub_id, defaultId,
						dateSent, status);
				Message newMessage = new Message(defaultMessage);
				SmsProcessing.getInstance().processMessage(newMessage, true, true);
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Writes an outgoing message through SENT_URI with type 4, read and seen set to 1, and
	 * date_sent equal to date. It then builds the matching Message, sets its category and passes
	 * it to SmsProcessing. The sub_id guard here uses Utils.isNiceVersion() rather than an SDK
	 * number check.
	 */
	public static Message insertOutboxSms(String address, String body, int sub_id, String category,
			boolean deleteOriginal, final int originalIdtoDelete) {
		int type = 4;
		long date = System.currentTimeMillis();
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", body);
		values.put("date", date);
		values.put("date_sent", date);
		values.put("read", 1);
		values.put("seen", 1);
		values.put("type", type);
		if (sub_id != -999 && Utils.isNiceVersion()) {
			values.put("sub_id", sub_id);
		}
		// The original is deleted from the provider and the local table on its own thread, so that
		// delete may finish before or after the insert below.
		if (deleteOriginal) {
			try {
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						Uri uri = INBOX_URI;
						try {
							KyteSDK.appContext.getContentResolver()
									.delete(Uri.parse("content://sms/" + originalIdtoDelete), null, null);
						} catch (SecurityException e) {
							e.printStackTrace();
						}
						DatabaseHelper dbHelper = DatabaseHelper.getInstance();
						MessagesTable.getInstance().delete(dbHelper, "" + originalIdtoDelete);
					}
				};
				new Thread(runnable).start();
			} catch (Exception e) {
				e.printStackTrace();
				Utility.logMyExeption("", e);
			}
		}
		Uri defaultUri = null;
		try {
			defaultUri = KyteSDK.appContext.getContentResolver().insert(SENT_URI, values);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		int defaultId = -1;
		if (defaultUri != null) {
			defaultId = Utils.parseInt(defaultUri.getLastPathSegment(), -990);
		}

		// fall back to a random id when the provider gave none
		if (defaultId <= 0) {
			defaultId = 100000 + new Random().nextInt(900001);
		}
		DefaultMessage defaultMessage = new DefaultMessage(address, body, type, date, 1, 1, sub_id,
		defaultId, date, -1);
		Message newMessage = new Message(defaultMessage);
		newMessage.setCategory(category);
		if (BlackList.isAddressBlackListed(address)) {
			newMessage.setCategory("promotional");
		}
		// The whitelist check comes last, so an address on both lists ends up transactional.
		if (BlackList.isAddressWhiteListed(address)) {
			newMessage.setCategory("transactional");
		}
		SmsProcessing.getInstance().processMessage(newMessage, false, false);
		return newMessage;
	}

	/**
	 * One active SIM subscription as read by populateSubIds. For example, id 3 with display name
	 * SIM1 in slot 0 prints as "[3]SIM1 : 0".
	 */
	public static class SubInfo {
		public int subscriptionId;
		public String carrierName;
		public String displayName;
		public int simSlotIndex;

		public SubInfo(int subscriptionId, String carrierName, String displayName,
				int simSlotIndex) {
			this.subscriptionId = subscriptionId;
			this.carrierName = carrierName;
			this.displayName = displayName;
			this.simSlotIndex = simSlotIndex;
		}

		@Override
		public String toString() {
			return "[" + subscriptionId + "]" + displayName + " : " + simSlotIndex;
		}
	}
}
