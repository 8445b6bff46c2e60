/*
 * Turns classified SMS messages into app events: createEvent picks a handler from the message
 * label and label category, raising OTP notifications, movie, train, offer and wallet events, or
 * bank and UPI transactions. Bank and UPI messages read amount, balance, card number and parties
 * from the message's JSON field values, resolve an account through BankingEventsHandler, then pass
 * the transaction to genericTransactionShuffle, which stores it and, in batch loads, reconciles it
 * with the account's stored history first. The static helpers turn structured or free-text date
 * fields into Dates, decide whether an event's dot is shown, and dismiss or look up events,
 * checking the in-memory Globals maps before the database tables. The bank account list and
 * banking item map in Globals are loaded lazily under the BankingEventsHandler class lock.
 */
package com.taltarix.kytesdk.event_models;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.data_loaders.BankReprocessService;
import com.taltarix.kytesdk.extras.DateExtractUtils;
import com.taltarix.kytesdk.extras.DebugPerf;
import com.taltarix.kytesdk.hacks.Xiaomi;
import com.taltarix.kytesdk.sms_models.BankingItem;
import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Notifications;
import com.taltarix.kytesdk.sms_models.Transaction;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.TransactionTable;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own apart from one constant; only createEvent, fetchLogoForMessage and
 * genericTransactionShuffle are instance methods, so callers build an instance for those and call
 * the rest statically.
 */
public class EventHandler {

    /**
     * A day count held as a long; canShowDot turns it into milliseconds with 24 * 3600 * 1000, so
     * 3 becomes 259,200,000 ms.
     */
    public static final long priorDaysToShowEvent = 3;

    /**
     * Reaches the user only when the message is no more than 300,000 ms old and its field values
     * carry a non-blank "otp"; the bitmap may be null, in which case the notification is built
     * without a logo.
     */
    public static void sendOtpNotification(EventHandler eventHandler, Message msg, Bitmap bitmap) {
        String otpMessage;
        long diff;

        if (Logtag.isEvent) {
            diff = new Date().getTime() - msg.getDate();
            new Date();
            new Date(msg.getDate());
        }

        // Only notify for OTPs received within the last five minutes
        if (System.currentTimeMillis() - msg.getDate() <= (1000L * 60 * 5))
            otpMessage = SmsProcessing.findSmsTitle(msg.getAddress(), msg.getSubAddress());
        else
            return;

        try {
            // The field values must be a JSON object string; if they fail to parse, the
            // JSONException is caught below and no notification is raised.
            JSONObject details = new JSONObject(msg.getFieldValues());
            if (!details.has("otp"))
                return;
            String otpVal = details.getString("otp");
            // A key that is present but blank also ends here without notifying.
            if (Utility.isBlank(otpVal))
                return;
            // Every non-digit is dropped, so "12-34 56" becomes "123456" and "OTP:9081" becomes
            // "9081".
            otpVal = otpVal.replaceAll("[^\\d]", "");
            String brand = Build.BRAND.toLowerCase();
            // With the device unlocked and both device-specific overlay checks passing, the code
            // goes to EventNotifierUtil.handleOtpEventHelper; otherwise
            // Notifications.createOtpNotifications gets the title, the digits, the message id, its
            // category and the bitmap.
            if (!Utility.isDeviceLocked(KyteSDK.appContext)
                    && Xiaomi.isXiaomi() && Xiaomi.canDrawOverlayViews())
                EventNotifierUtil.handleOtpEventHelper(otpVal, otpMessage, msg, bitmap);
            else
                Notifications.createOtpNotifications(otpMessage, otpVal, msg.get_id(), msg.getCategory(), bitmap);
        } catch (JSONException e) {
            // A JSON failure is only printed, so the caller sees no error and no notification
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * Runs at most one branch of the label chain, then runs the separate UPI block whenever the
     * category is "upi". Bank and UPI branches end with the message's event id set to the new
     * transaction id; failures in them are printed, not thrown.
     */
    public void createEvent(final Message msg, boolean addToGlobals, final boolean isBatchLoad, boolean isAutoDetected) {

        // Messages that are not actionable, or whose label is blank or Message.NONE, create
        // nothing, not even in the UPI block below.
        if (!msg.isActionable())
            return;

        final String label = msg.getLabel();
        if (Utility.isBlank(label) || label.equals(Message.NONE)) {
            return;
        }

        // Labels are compared case-insensitively, and the first matching branch wins; a label that
        // matches none and has no bank transaction type or wallet category falls through to the
        // UPI check only.
        if (label.equalsIgnoreCase("train-ticket-booking"))
            EventNotifierUtil.createTrainEvent(msg);

        else if (label.equalsIgnoreCase("otp")) {
            // OTP messages found by other paths are skipped here, so only auto-detected ones
            // notify.
            if (isAutoDetected) {
                String senderId = SmsProcessing.findSender(msg.getSubAddress());

                Group group = null;
                if (senderId != null && Globals.groupMap != null) {
                    group = Globals.groupMap.get(senderId);
                }

                // A sender with a known group logo gets its notification from the image fetch
                // callback; every other case posts the notification to the main thread, so both
                // paths notify from the UI thread.
                if (group != null && !Utility.isBlank(group.getLogo())) {
                    fetchLogoForMessage(msg, group.getLogo());
                } else {
                    Globals.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendOtpNotification(EventHandler.this, msg, null);
                        }
                    });
                }
            }
        } else if (label.equalsIgnoreCase("movie_booking") || label.equalsIgnoreCase("movie_booking_link")) {
            new MovieHandler().createMovieEvent(msg);
        } else if (MovieHandler.isEventBookingSms(msg.getLabel(), msg.getLabelCategory())) {
            new MovieHandler().createMovieEvent(msg);
        } else if (label.equalsIgnoreCase("offer")) {
            EventNotifierUtil.createOffer(msg, false);
        } else if (Utility.isBlank(msg.getLabelCategory()) &&
                BankingEventsHandler.getTransactionType(msg.getLabel(), msg.getLabelCategory()) != null) {
            // This branch needs a blank label category, so it never runs for "upi" messages and
            // never overlaps the UPI block below.
            DebugPerf.numBankMessageProcessed++;

            String smsData = msg.getLabel();

            SessionManager sessionManager = SessionManager.getInstance();

            // under the lock that the account lookup holds: another matching thread may be adding to the loaded map
            synchronized (BankingEventsHandler.class) {
            // Each global is loaded only while still null, and the class lock keeps two threads
            // from loading or replacing them at once.
            if (Globals.bankAccountsArray == null) {
                Globals.bankAccountsArray = sessionManager.getBankAccountsArray();
            }

            if (Globals.bankingItemMap == null) {
                Globals.bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());
            }
            }

            try {
                JSONObject details = new JSONObject(msg.getFieldValues());

                String balance = null;

                // Later keys overwrite earlier ones, so "limit" beats "account_balance", which
                // beats "balance"; for {"balance":"10","limit":"50"} the balance passed on is
                // "50".
                if (details.has("balance"))
                    balance = details.getString("balance");

                if (details.has("account_balance"))
                    balance = details.getString("account_balance");

                if (details.has("limit"))
                    balance = details.getString("limit");

                String amount = null;
                if (details.has("amount"))
                    amount = details.getString("amount");

                String pan = null;
                if (details.has("pan"))
                    pan = details.getString("pan");

                // A missing or blank pan becomes "000", so the digit extraction below always has
                // input and yields "000" for it.
                if (Utility.isBlank(pan))
                    pan = "000";
                if (!Utility.isBlank(pan)) {
                    // The lazy \w*? prefix lets find return the first run of digits: "XX1234"
                    // gives "1234" and "ab12cd34" gives "12".
                    Pattern p = Pattern.compile("\\w*?(\\d+)");
                    Matcher m = p.matcher(pan);
                    if (m.find() && m.groupCount() > 0) {
                        pan = m.group(1);
                    } else {
                        // A pan with no digit at all, such as "XXXX", is passed on as null.
                        pan = null;
                    }
                }

                String towards = null;
                if (details.has("towards"))
                    towards = details.getString("towards");
                String from = null;
                if (details.has("from"))
                    from = details.getString("from");
                String date = null;
                if (details.has("date"))
                    date = details.getString("date");

                BankingEventsHandler bankingEventsHandler = new BankingEventsHandler();

                // Recomputed from the same label and category as the branch condition, so it is
                // the type that let this branch run.
                String type = BankingEventsHandler.getTransactionType(smsData, msg.getLabelCategory());

                if (!Utility.isBlank(type)) {
                    // Only credit, debit and balance messages make a transaction; other types
                    // leave the message unchanged.
                    if (type.equals("credit") || type.equals("debit") || type.equals("balance")) {
                        // The final null is the category argument; the UPI block passes "upi"
                        // there and in createNewTransaction instead.
                        String accountId = bankingEventsHandler.getTransactionAccountId(smsData, pan, balance,
                                amount, msg.getDate(), msg.getSubAddress(), null);

                        // Without a resolved account no transaction is built and the message keeps
                        // its event id.
                        if (!Utility.isBlank(accountId)) {
                            Transaction transaction = bankingEventsHandler.createNewTransaction(smsData,
                                    accountId, balance, amount, msg.getDate(),
                                    from, towards, 0, null, msg.getBody());

                            // The message is linked to the transaction id only after the shuffle
                            // returns. If the shuffle throws, the catch below logs it and the
                            // message keeps its old event id.
                            genericTransactionShuffle(isBatchLoad, addToGlobals, transaction, msg);

                            msg.setEventId(transaction.get_id());
                        }
                    }
                }
            } catch (JSONException e) {
                // Any failure, including one thrown from genericTransactionShuffle, is printed and
                // swallowed, so the message is left without the new event id.
                e.getMessage();
                e.printStackTrace();
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        } else if ("wallet".equals(msg.getLabelCategory())) {
            // Wallet messages are handled entirely by WalletHandler, with the same globals and
            // batch flags.
            new WalletHandler().handleWalletEvents(msg, addToGlobals, isBatchLoad);
        }

        // Not part of the else-if chain, so a "upi" message also handled by a label branch above,
        // for example an OTP, is processed here as well.
        if ("upi".equalsIgnoreCase(msg.getLabelCategory())) {
            DebugPerf.numBankMessageProcessed++;
            String smsData = msg.getLabel();

            SessionManager sessionManager = SessionManager.getInstance();

            // under the lock that the account lookup holds: another matching thread may be adding to the loaded map
            synchronized (BankingEventsHandler.class) {
            if (Globals.bankAccountsArray == null) {
                Globals.bankAccountsArray = sessionManager.getBankAccountsArray();
            }

            if (Globals.bankingItemMap == null) {
                Globals.bankingItemMap = BankingItem.getBankingItems(sessionManager.getBankingMap());
            }
            }

            try {
                JSONObject details = new JSONObject(msg.getFieldValues());

                String balance = null;

                if (details.has("balance"))
                    balance = details.getString("balance");

                if (details.has("account_balance"))
                    balance = details.getString("account_balance");

                if (details.has("limit"))
                    balance = details.getString("limit");

                String amount = null;
                if (details.has("amount"))
                    amount = details.getString("amount");

                String pan = null;
                if (details.has("pan"))
                    pan = details.getString("pan");

                if (Utility.isBlank(pan))
                    pan = "000";
                if (!Utility.isBlank(pan)) {
                    Pattern p = Pattern.compile("\\w*?(\\d+)");
                    Matcher m = p.matcher(pan);
                    if (m.find() && m.groupCount() > 0) {
                        pan = m.group(1);
                    } else {
                        pan = null;
                    }
                }

                String towards = null;
                if (details.has("towards"))
                    towards = details.getString("towards");
                String from = null;
                if (details.has("from"))
                    from = details.getString("from");
                String date = null;
                if (details.has("date"))
                    date = details.getString("date");

                BankingEventsHandler bankingEventsHandler = new BankingEventsHandler();

                String type = BankingEventsHandler.getTransactionType(smsData, msg.getLabelCategory());

                if (!Utility.isBlank(type)) {
                    if (type.equals("credit") || type.equals("debit") || type.equals("balance")) {
                        // Same steps as the bank branch, but the category is passed on so account
                        // matching and the stored transaction can tell UPI from plain bank
                        // messages.
                        String accountId = bankingEventsHandler.getTransactionAccountId(smsData, pan, balance,
                                amount, msg.getDate(), msg.getSubAddress(), msg.getLabelCategory());

                        if (!Utility.isBlank(accountId)) {
                            Transaction transaction = bankingEventsHandler.createNewTransaction(smsData,
                                    accountId, balance, amount, msg.getDate(),
                                    from, towards, 0, msg.getLabelCategory(), msg.getBody());

                            // Runs before the event id is set, so a thrown exception leaves the
                            // message unlinked.
                            genericTransactionShuffle(isBatchLoad, addToGlobals, transaction, msg);

                            msg.setEventId(transaction.get_id());
                        }
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
                e.printStackTrace();
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }

    }

    /**
     * Downloads and decodes the logo through Fresco's image pipeline; success and failure both
     * raise the OTP notification, with or without the bitmap, and both callbacks run on the UI
     * thread.
     */
    public final void fetchLogoForMessage(Message msg, String imageUri) {
        ImageRequest imageRequest = ImageRequest.fromUri(imageUri);

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest, null);

        // UiThreadImmediateExecutorService delivers the callback on the UI thread, matching the
        // main-thread post used when there is no logo.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                sendOtpNotification(EventHandler.this, msg, bitmap);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                sendOtpNotification(EventHandler.this, msg, null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Outside batch loads the transaction is simply inserted; in batch loads it is reconciled
     * against the account's stored history, and any linked cards' history, before the insert.
     * Throws JSON and other failures to createEvent, which prints them.
     */
    public void genericTransactionShuffle(boolean isBatchLoad, boolean addToGlobals,
                                          final Transaction currentMinTransaction,
                                          Message msg) throws Exception {
        final String accountId = currentMinTransaction.getAccountId();
        final String type = BankingEventsHandler.getTransactionType(currentMinTransaction.getLabel(),
                currentMinTransaction.getCategory());

        // Live messages skip reconciliation: the insert is followed by
        // BankReprocessService.markBankRestart and an early return.
        if (!isBatchLoad) {
            TransactionTable.getInstance().insert(DatabaseHelper.getInstance(), currentMinTransaction, addToGlobals);
            BankReprocessService.markBankRestart();
            return;
        }

        DatabaseHelper db = DatabaseHelper.getInstance();
        TransactionTable tTable = TransactionTable.getInstance();

        // A null result from the table becomes an empty list, so reconciliation still runs for an
        // account with no history.
        List<Transaction> list = tTable.get(db, accountId);


        if (list == null)
            list = new ArrayList<>();

        // Transactions of every card id listed on the account's banking item join the same list;
        // an unreadable id is printed and skipped, not fatal.
        if (Globals.bankingItemMap != null) {
            BankingItem accountItem = Globals.bankingItemMap.get(accountId);
            if (accountItem.getCardIdList() != null) {
                for (int i=0; i < accountItem.getCardIdList().length(); i++) {
                    try {

                        String cardId = accountItem.getCardIdList().getString(i);
                        List<Transaction> cardList = tTable.get(db, cardId);

                        if (cardList != null)
                            list.addAll(cardList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        list.size();

        boolean shouldShuffle = true;
        if (shouldShuffle) {
            // Works on the gathered history plus the new transaction; the map it returns is read
            // below for "accountBalance" as a Float and "modifiedTransactionList".
            HashMap result = BankTest.processCurrentTransaction(list, currentMinTransaction);
            String resultLog = "result = " + result;
            // A null result returns before any insert, so the new transaction is not stored at
            // all.
            if (result == null) {
                String echo = "handleBankEvents : NULL result from processCurrentTransaction. Aborting " + currentMinTransaction;
                return;
            }

            // Debits try to match an OTP message from the same sender group, and if one is found
            // its code is written into the transaction's "towards" field.
            if (type.equals("debit")) {
                JSONObject currentMinTransactionDetails = null;
                currentMinTransactionDetails = new JSONObject(currentMinTransaction.getDetails());
                String amount = currentMinTransactionDetails.optString("amount", "0");
                currentMinTransaction.getDetails();
                String body = currentMinTransaction.getDetails();
                String debitAddress = msg.getAddress();
                String body2 = msg.getBody();
                String senderId = SmsProcessing.findSender(msg.getSubAddress());
                String otpMobile = null;
                if (senderId != null && Globals.groupMap != null) {
                    Group group = Globals.groupMap.get(senderId);
                    MessagesTable messagesTable = MessagesTable.getInstance();
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                    // Only OTP records from the sender's group dated within 300,000 ms before this
                    // message are considered; an unknown group gives no records.
                    List<BankTest.OtpRep> otpReps = group == null ? null : messagesTable.getRecentOtpRep(databaseHelper, group.getSenderIdListParsed(), msg.getDate() - (1000L * 60 * 5));
                    float amountFloat = BankTest.extractAmount(amount);
                    if (otpReps != null) {
                        // The first record with a non-blank code wins; when both the amount and
                        // its timeoutSeconds are positive it must also pass isAmountClose with
                        // tolerance 1, otherwise no closeness test is made.
                        for (BankTest.OtpRep otpRep : otpReps) {
                            if (!Utility.isBlank(otpRep.otpCode)) {
                                if (amountFloat > 0 && otpRep.timeoutSeconds > 0) {
                                    if (BankTest.isAmountClose(amountFloat, otpRep.timeoutSeconds, 1)) {
                                        otpMobile = otpRep.otpCode;
                                        break;
                                    }
                                } else {
                                    otpMobile = otpRep.otpCode;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (otpMobile != null) {
                    String body3 = currentMinTransaction.getDetails();

                    try {
                        JSONObject details = null;
                        if (currentMinTransaction.getDetails() != null) {
                            details = new JSONObject(currentMinTransaction.getDetails());
                            // Replaces any "towards" value parsed from the message with the
                            // matched code; if the details cannot be parsed, the transaction keeps
                            // its old details.
                            details.put("towards", otpMobile);
                            currentMinTransaction.setDetails(details.toString());
                            body = currentMinTransaction.getDetails();

                        } else {
                            body = currentMinTransaction.getDetails();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // The balance is only stored when non-null and not negative; a negative or missing
            // value leaves the account balance untouched.
            final Float accountBalance = (Float) result.get("accountBalance");
            List<Transaction> modifiedTransactionList = (List<Transaction>) result.get("modifiedTransactionList");
            String log = "updatedTransaction=" + currentMinTransaction.details + " => " + new Date(currentMinTransaction.updatedAt);
            if (accountBalance != null && accountBalance >= 0) {
                BankingEventsHandler bankingEventsHandler = new BankingEventsHandler();
                // The balance is dated with the message time, and the passbook view is notified
                // only after this update.
                bankingEventsHandler.updateAccountBalance(accountId, accountBalance, msg.getDate());
                EventNotifierUtil.passbookAccountNotify();
            }


            // Highlighted even when no balance was written.
            highlightBankDot();

            DatabaseHelper db2 = DatabaseHelper.getInstance();
            TransactionTable tt = TransactionTable.getInstance();
            // The new transaction is inserted before the modified history is rewritten; the
            // in-memory copy is refreshed only when addToGlobals is set.
            tt.insert(db2, currentMinTransaction, addToGlobals);
            tt.updateAll(db2, modifiedTransactionList, addToGlobals);
            if (addToGlobals) {
                tt.addToGlobals();
            }
        }
    }

    /**
     * True when two digits, a colon and two digits appear anywhere: "at 14:05 hrs" matches, "2:05
     * pm" does not, and null or blank input returns false.
     */
    public static boolean containsTime(String input) {
        if (Utility.isBlank(input)) return false;
        input = input.trim();
        Pattern pattern = Pattern.compile("\\d{2}:\\d{2}");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: "show-passbook" shows even for finished or past events; any other event
     * that has ended or is finished is hidden; movie and event bookings then show; a train booking
     * shows only when it starts within the next three days.
     */
    public static boolean canShowDot(Event event, String eventName) {
        if (event == null)
            return false;

        Date startDate = new Date();
        long priorDaysToShowEventMillis = priorDaysToShowEvent * 24 * 3600 * 1000L;
        // Three days is 259,200,000 ms, so a train event starting four days ahead is hidden until
        // a day later.
        long localStartTime = 3 * 24 * 3600 * 1000L;
        startDate.setTime(startDate.getTime() + localStartTime);

        long startTime = event.getStartTime();
        long endTime = event.getEndTime();

        if (Logtag.isEvent) {
            event.toString();
            new Date();
            new Date(endTime);
            new Date(startTime);
        }

        if (Utility.isBlank(eventName))
            return false;

        if (eventName.equals("show-passbook")) {
            return true;
        } else if (endTime < System.currentTimeMillis() || event.getIsFinished() != 0) {
            return false;
        } else if (eventName.equals("movie_booking") || eventName.equals("movie_booking_link")) {
            return true;
        } else if (MovieHandler.isEventBookingSms(event.getLabel(), event.getLabelCategory())) {
            return true;
        } else if (eventName.equals("train-ticket-booking")) {
            if (startTime <= startDate.getTime())
                return true;
        }

        return false;
    }

    /**
     * Reads a structured "date" object, optionally with a "time" object, or else a "date_time"
     * object, each carrying "format" and "value", and parses them together with SimpleDateFormat;
     * returns null when nothing is found or the value does not parse.
     */
    public static Date parseDate(JSONObject response) throws JSONException {
        String format = "";
        String value = "";

        if (response.has("date")) {
            JSONObject dateObject = null;
            String dateFormat = "";
            String dateValue = "";
            if (response.has("date")) {
                // A "date" that is a plain string makes getJSONObject throw, which propagates to
                // the caller; extractDateCombo catches it and falls back to free-text parsing.
                dateObject = response.getJSONObject("date");
            }

            if (dateObject != null) {
                dateFormat = dateObject.getString("format");
                dateValue = dateObject.getString("value");
            }

            JSONObject timeObject = null;
            String timeFormat = "";
            String timeValue = "";
            if (response.has("time")) {
                timeObject = response.getJSONObject("time");
            }
            if (timeObject != null) {
                timeFormat = timeObject.getString("format");
                timeValue = timeObject.getString("value");
                if (!Utility.isBlank(timeValue)) {
                    // A time value of "N.A." is read as midnight, so it still parses with a
                    // "HH:mm" time format.
                    if (timeValue.trim().equals("N.A.")) {
                        timeValue = "00:00";
                    }
                }
            }

            // Format "dd/MM/yyyy" with time format "HH:mm" becomes "dd/MM/yyyy HH:mm"; with no
            // time both halves keep a trailing space, which parses the same.
            format = dateFormat.trim() + " " + timeFormat.trim();
            value = dateValue.trim() + " " + timeValue.trim();
        } else if (response.has("date_time")) {
            // A "date_time" that is not a JSON object leaves format and value empty, so the method
            // returns null.
            Object dateTimeObject = response.get("date_time");

            String dateTimeFormat = "";
            String dateTimeValue = "";
            if (dateTimeObject != null && dateTimeObject instanceof JSONObject) {
                dateTimeObject = response.getJSONObject("date_time");
                if (dateTimeObject != null) {
                    dateTimeFormat = ((JSONObject) dateTimeObject).getString("format");
                    dateTimeValue = ((JSONObject) dateTimeObject).getString("value");
                }
            }

            format = dateTimeFormat;
            value = dateTimeValue;
        }

        if (!Utility.isBlank(format) || !Utility.isBlank(value)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Values are read at a fixed offset of five and a half hours ahead of GMT, not the
            // device's time zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            try {
                Date date = simpleDateFormat.parse(value);
                if (Logtag.isEvent) {
                    String logText = "Date : " + date;
                }
                return date;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (Logtag.isEvent) {
            String logText = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  Can't extract date from " + response;
        }
        // Reached when no date keys exist, when both format and value are blank, or when parsing
        // failed.
        return null;
    }

    /**
     * Runs on a new thread, so the caller returns at once. It removes the event's dot, marks its
     * history entry finished and notifies the booking list, cancels its alarms and finishes it in
     * the event table.
     */
    public static void dismissEvent(final String eventId) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Event event = null;
                // A blank id makes the thread do nothing.
                if (!Utility.isBlank(eventId)) {
                    if (Globals.eventMap != null)
                        event = Globals.eventMap.get(eventId);

                    Event.removeEventFromGlobalDotList(eventId);

                    if (Globals.eventHistory != null) {
                        // Ids match case-insensitively, and only the first matching history entry
                        // is marked and notified.
                        for (Event eventHistoryItem : Globals.eventHistory) {
                            if (eventHistoryItem.get_id().equalsIgnoreCase(eventId)) {
                                eventHistoryItem.setIsFinished(1);

                                EventNotifierUtil.bookingListNotify();

                                break;
                            }
                        }
                    }

                    EventTable eventTable = EventTable.getInstance();
                    // Events missing from the in-memory map are read from the table so their
                    // alarms can still be cancelled.
                    if (event == null) {
                        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
                        event = eventTable.get(dbHelper, eventId);
                    }

                    if (event != null)
                        EventAlarmManager.getInstance().cancelAllAlarms(event);

                    // Runs even when the event could not be found, handing the id straight to the
                    // table.
                    eventTable.finishEvent(eventId);
                }
            }
        });
        thread.start();
    }

    /**
     * Pairs a parsed date with whether the source text had a two-digit hour and minute, which
     * extractDateComboTrain uses to keep or zero the time of day.
     */
    public static class TrainDateTimeParseResult {
        public Date date;
        public boolean hasTime;

        public TrainDateTimeParseResult(Date date, boolean hasTime) {
            this.date = date;
            this.hasTime = hasTime;
        }
    }

    /**
     * Parses free-text "date" and optional "time" strings, or a "date_time" string, relative to
     * the message date with the in-house parser; returns null for non-string values or text the
     * parser cannot read.
     */
    public static TrainDateTimeParseResult parseNlpDateTime(JSONObject entityObject, Date messageDate) throws JSONException {

        if (Logtag.isEvent) {
            String s = "extractNLPDate : " + entityObject;
        }

        boolean hasTime = false;
        if (entityObject.has("date")) {
            Object dateObject = entityObject.get("date");
            // A "date" that is not a string returns null without trying "date_time", because the
            // two keys are in an if/else.
            if (dateObject != null && dateObject instanceof String) {

                String dateText = entityObject.getString("date");
                if (entityObject.has("time")) {
                    Object timeObject = entityObject.get("time");
                    if (timeObject != null && timeObject instanceof String) {
                        String timeText = entityObject.getString("time");
                        hasTime = containsTime(timeText);
                        dateText = dateText + " " + timeText;
                    }
                }

                // hasTime comes only from the time text, so a date string that itself contains
                // "10:30" still reports no time when there is no separate time field.
                DateExtractUtils.ParsedDate p = new DateExtractUtils.InHouseDateParser().parseOne(dateText, messageDate);
                if (p != null) {
                    Date d = p.getD();
                    TrainDateTimeParseResult result =
                            new TrainDateTimeParseResult(d, hasTime);
                    return result;
                }
            }
        } else if (entityObject.has("date_time")) {
            // Here hasTime is tested on the whole combined string.
            Object dateTimeObject = entityObject.get("date_time");
            if (dateTimeObject != null && dateTimeObject instanceof String) {
                String dateTimeText = entityObject.getString("date_time");
                DateExtractUtils.ParsedDate p = new DateExtractUtils.InHouseDateParser().parseOne(dateTimeText, messageDate);
                if (p != null) {
                    Date d = p.getD();
                    hasTime = containsTime(dateTimeText);
                    TrainDateTimeParseResult result =
                            new TrainDateTimeParseResult(d, hasTime);
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Structured parsing is tried first and any exception there is swallowed; only a null result
     * falls back to the free-text parser, whose JSONException can still reach the caller.
     */
    public static Date extractDateCombo(JSONObject entityObject, Date messageDate)
            throws JSONException {
        Date date = null;
        try {
            date = parseDate(entityObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            TrainDateTimeParseResult result = parseNlpDateTime(entityObject, messageDate);
            if (result != null) {
                date = result.date;
            }
        }

        return date;
    }

    /**
     * Same fallback order as extractDateCombo, but a free-text date with no time text is passed
     * through Utility.setTimeComponentZero so it lands on a fixed time of day.
     */
    public static Date extractDateComboTrain(JSONObject entityObject, Date messageDate)
            throws JSONException {
        Date date = null;
        try {
            date = parseDate(entityObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            TrainDateTimeParseResult result = parseNlpDateTime(entityObject, messageDate);
            if (result != null && result.date != null) {
                if (result.hasTime) {
                    date = result.date;
                } else {
                    date = Utility.setTimeComponentZero(result.date);
                }
            }
        }

        return date;
    }

    /**
     * Handles only a structured "date" object with optional "time"; returns the parsed date paired
     * with true when a non-blank time value was present, or null otherwise.
     */
    public static Pair<Date, Boolean> extractTrainDate(JSONObject response) throws JSONException {
        String format = "";
        String value = "";
        String timeValue = "";

        if (response.has("date")) {
            JSONObject dateObject = null;
            String dateFormat = "";
            String dateValue = "";
            if (response.has("date")) {
                dateObject = response.getJSONObject("date");
            }

            if (dateObject != null) {
                dateFormat = dateObject.getString("format");
                dateValue = dateObject.getString("value");
            }

            JSONObject timeObject = null;
            String timeFormat = "";
            if (response.has("time")) {
                timeObject = response.getJSONObject("time");
            }
            if (timeObject != null) {
                timeFormat = timeObject.getString("format");
                timeValue = timeObject.getString("value");
            }

            format = dateFormat.trim() + " " + timeFormat.trim();
            value = dateValue.trim() + " " + timeValue.trim();
        }

        if (!Utility.isBlank(format) || !Utility.isBlank(value)) {
            // The format is trimmed but the value is not; the trailing space left when there is no
            // time is extra text after the parsed date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format.trim());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            try {
                Date date = simpleDateFormat.parse(value);

                // The flag reflects only whether a time value was given, not whether the time
                // format matched it.
                if (Utility.isBlank(timeValue)) {
                    return new Pair<>(date, false);
                } else {
                    return new Pair<>(date, true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (Logtag.isEvent) {
            String logText = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  Can't extract date from " + response;
        }
        return null;
    }

    /**
     * The in-memory map is checked first; on a miss the event is read from the event table, and
     * whatever the table returns is returned.
     */
    public static Event getEvent(String eventId) {
        Event event = null;
        if (Globals.eventMap != null && Globals.eventMap.get(eventId) != null) {
            event = Globals.eventMap.get(eventId);
        }
        if (event == null) {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance();
            EventTable eventTable = EventTable.getInstance();
            event = eventTable.get(dbHelper, eventId);
        }
        return event;
    }

    /**
     * Delegates to EventNotifierUtil.highlightBankDot.
     */
    public static void highlightBankDot() {
        EventNotifierUtil.highlightBankDot();
    }

    /**
     * Works on the SQLiteDatabase passed in rather than the shared helper, and deletes three fixed
     * event ids.
     */
    public static void manageDefaultDotsUpgrade(SQLiteDatabase db) {
        EventTable eventTable = EventTable.getInstance();
        eventTable.get(db, false);
        eventTable.delete(db, "_showPassbook");
        eventTable.delete(db, "__movieDemo");
        eventTable.delete(db, "__movieTrain");
    }

}
