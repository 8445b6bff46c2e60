/*
 * Classifies and stores incoming SMS messages by matching them against regex templates grouped per
 * sender. processMessage queues a request on the global-data loader; that request's callback
 * queues one on the templates loader, whose callback is SmsProcessing$2. SmsProcessing$2 in turn
 * calls findMessageTemplate and routeMessage here. Routing treats personal numbers, known sender
 * groups and a fixed fallback group separately, applying templates in each group's sorted order
 * through applyTemplate. When no template settles the question, classifyMessage picks a category
 * from the address shape or a text classifier. Every lookup reads the shared maps in Globals,
 * which may still be null before loading.
 */
package com.taltarix.kytesdk;

import com.taltarix.kytesdk.data_loaders.BaseLoader;
import com.taltarix.kytesdk.data_loaders.LoadGlobalData;
import com.taltarix.kytesdk.data_loaders.ReprocessService;
import com.taltarix.kytesdk.data_loaders.TemplatesLoader;
import com.taltarix.kytesdk.event_models.EventHandler;
import com.taltarix.kytesdk.extras.TemplatePerf;
import com.taltarix.kytesdk.sms_models.Chat;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.Template;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.NlpSpamCoreUtil;
import com.taltarix.kytesdk.utils.SmsUtils;
import com.taltarix.kytesdk.utils.StringUtils;
import com.taltarix.kytesdk.utils.Utility;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsProcessing {

  public static SmsProcessing instance;

  /**
   * Created lazily on the first call and reused after that.
   */
  public static SmsProcessing getInstance() {
    if (instance == null) {
      instance = new SmsProcessing();
    }
    return instance;
  }

  /**
   * Models load only when a spam core was configured on KyteSDK.
   */
  public static void loadModels() {
    if (KyteSDK.nlpSpamCore != null)
      NlpSpamCoreUtil.loadModels();
  }

  /**
   * Work is deferred through loader callbacks rather than done inline. Template matching therefore
   * never runs before the global-data request has reached its callback and the templates request
   * has been handled.
   */
  public void processMessage(final Message message, final boolean templateMatchEnabled,
      final boolean notifyEnabled) {
    TemplatePerf.reset();

    if (message == null) {
      return;
    }
    if (Logtag.isSqlite) {
      message.getAddress();
      message.getBody();
    }

    // A blank address is logged and replaced with "#", so later conversation lookups always
    // receive a non-blank address.
    if (Utility.isBlank(message.getAddress())) {
      Utility.logMyExeption("",
          new Exception("Empty Address : {a=" + message.getAddress() + ",b=" + message.getBody()
              + "}"));
      message.setAddress("#");
    }
    CallbackInterface callbackInterface = new CallbackInterface() {
      @Override
      public void callback() {
        // Templates have to be loaded before the message is matched and stored
        BaseLoader.LoadRequest templatesRequest = new BaseLoader.LoadRequest(false, null);
        templatesRequest.setCallback(
            new SmsProcessing$2(SmsProcessing.this, message, templateMatchEnabled, notifyEnabled));
        TemplatesLoader.getInstance().submitRequest(templatesRequest);
      }
    };

    BaseLoader.LoadRequest readyRequest = new BaseLoader.LoadRequest(false,
        new HashMap<String, Object>(), "processMessage");
    readyRequest.setCallback(callbackInterface);
    LoadGlobalData.getInstance().submitRequest(readyRequest);
  }

  public static boolean isUnknownNumber(String address) {
    // Returns false while either contact map is still unloaded, so a number is reported as unknown
    // only once contacts are loaded and the purified number has no entry.
    return Globals.numberContactMap != null && Globals.contactMap != null
        && Globals.numberContactMap.get(Message.purifyMobileNumber(address)) == null;
  }

  public static void addNewMessageToConversations(Message message) {
    if (Logtag.isSqlite) {
      message.getAddress();
    }

    String category = message.getCategory();

    // This conversation only supplies the key and raw address for the lookup below. A null result
    // is logged, and the message is then not added to any conversation.
    Chat conv = SqliteDataLoader.getEmptyConversation(message.getAddress());

    if (conv == null) {
      Utility.logMyExeption("",
          new Exception("addNewMessageToConversations getEmptyConversation returns null : [" + message
              .getAddress() + ", " + message.getDate() + "]"));
      return;
    }

    // An existing conversation for the same key and category takes the message
    Chat foundConversation = Globals.getConversation(conv.getKey(), category);
    // A conversation is reused only when both the key and the category match. The same address can
    // therefore have separate conversations per category.
    if (foundConversation != null) {
      foundConversation.updateRawAddressIfBetter(conv.getRawAddress());
      conv = foundConversation;
    }
    conv.addMessage(message, true);
    conv.refreshUnseenCount();
    // Popping before adding keeps at most one entry per key and category and moves the
    // conversation to wherever addConversation places it.
    Globals.popConversation(conv.getKey(), category);
    Globals.addConversation(category, conv);
    Globals.fillAndNotifyAdapters();
    SmsUtils.refreshGlobalUnseenCount();
  }

  public static Message findMessageTemplate(final Message message, boolean templateMatchEnabled,
      boolean notifyEnabled, ReprocessService.MsgReprocessConfig config, boolean processOnly) {
    // Any exception from routing is logged along with the message body, and the input message is
    // returned. That message may already carry label or field changes made before the failure.
    try {
      return routeMessage(message, templateMatchEnabled, notifyEnabled, config, processOnly);
    } catch (Exception e) {
      if (message != null) {
        Utility.setCrasString("body", message.getBody(), null);
      } else {
        Utility.setCrasString("body", "NULL Message", null);
      }
      Utility.logMyExeption("test exception findMessageTemplate", e);
      e.printStackTrace();
      return message;
    }
  }

  public static Message routeMessage(Message mymessage, boolean templateMatchEnabled,
      boolean notifyEnabled, ReprocessService.MsgReprocessConfig config, boolean processOnly) {

    String senderSubId = findSender(mymessage.getSubAddress());
    boolean isPersonalMessage = Message.isPersonalNumber(mymessage.getAddress());

    // Personal numbers are forced to "personal" and tried against three fixed groups in order. The
    // first match stops the search, and a match produces an event.
    if (isPersonalMessage) {
      mymessage.setCategory("personal");
      Message matchedTemplateMsg = findSimilarTemplate(mymessage, "bnfn2amedr", config);
      if (!matchedTemplateMsg.isSimilar()) {
        matchedTemplateMsg = findSimilarTemplate(mymessage, "k3zkl6j9p9", config);
      }
      if (!matchedTemplateMsg.isSimilar()) {
        matchedTemplateMsg = findSimilarTemplate(mymessage, "dt9zg9ijd5", config);
      }
      if (matchedTemplateMsg.isSimilar()) {
        EventHandler eventHandler = new EventHandler();
        eventHandler
            .createEvent(matchedTemplateMsg, templateMatchEnabled, notifyEnabled, processOnly);
      }

      return matchedTemplateMsg;
    }

    boolean isOffer = false;
    Message matchedTemplateMsg;

    if (senderSubId != null) {
      matchedTemplateMsg = findSimilarTemplate(mymessage, senderSubId, config);
      String sender_label = matchedTemplateMsg.getLabel();
      boolean isOfferCat = (!Utility.isBlank(sender_label) && sender_label
          .equalsIgnoreCase("offer"));
      // Offer matches are checked against the OTP group again and then classified
      if (!matchedTemplateMsg.isSimilar() || isOfferCat) {
        if (isOfferCat) {
          isOffer = true;
          matchedTemplateMsg.setSimilar(false);
        }
        matchedTemplateMsg = validateOtpFields(matchedTemplateMsg, config);
      }
    } else {
      matchedTemplateMsg = validateOtpFields(mymessage, config);
    }

    // Matched non-offer messages are always "transactional". Offers keep the category from
    // classifyMessage, or from earlier steps when matching is disabled.
    if (matchedTemplateMsg.isSimilar() || isOffer) {
      new EventHandler()
          .createEvent(matchedTemplateMsg, templateMatchEnabled, notifyEnabled, processOnly);

      if (isOffer) {
        if (templateMatchEnabled) {
          matchedTemplateMsg = classifyMessage(matchedTemplateMsg);
        }
      } else {
        matchedTemplateMsg.setCategory("transactional");
      }

      return matchedTemplateMsg;
    }

    // Unmatched messages are scanned for coupons and, if matching is enabled, classified by
    // address and text.
    EventNotifierUtil.findCoupon(matchedTemplateMsg);
    if (templateMatchEnabled) {
      matchedTemplateMsg = classifyMessage(matchedTemplateMsg);
    }

    return matchedTemplateMsg;
  }

  public static Message classifyMessage(Message mymessage) {
    if (Message.isPersonalNumber(mymessage.getAddress())) {
      mymessage.setCategory("personal");
    } else {
      String address = mymessage.getAddress();
      boolean isUndefinedTrxPossible = false;
      // Only addresses longer than five characters are examined. A dash at index 2 strips every
      // dash: "AB-123456" becomes "AB123456", which splits into "AB" and "123456". If the helper
      // counts the digits as numeric and the letters as not, the six-character rest is shorter
      // than ten and the message becomes "promotional".
      if (!Utility.isBlank(address) && address.length() > 5) {
        if (address.charAt(2) == '-') {
          address = address.replace("-", "");
        }
        String firstTwoCharacter = address.substring(0, 2);
        String restCharacter = address.substring(2);
        if (Utility.isNumeric(restCharacter) && !Utility.isNumeric(firstTwoCharacter)
            && restCharacter.length() < 10) {
          isUndefinedTrxPossible = true;
        }
      }
      if (isUndefinedTrxPossible) {
        mymessage.setCategory("promotional");
      } else if (StringUtils.isGoodEnglish(mymessage.getBody())) {
        if (KyteSDK.nlpSpamCore != null) {
          mymessage = NlpSpamCoreUtil.useNewClf(mymessage);
        }
      } else {
        mymessage.setCategory("transactional");
      }
    }
    return mymessage;
  }

  public static Message validateOtpFields(Message message,
      ReprocessService.MsgReprocessConfig conf) {
    // Templates of the fixed fallback group are tried in sorted order, skipping those the
    // reprocess config rejects. The first similar match is returned, and the message comes back
    // unchanged in category when none match.
    if (Globals.groupMap != null && Globals.groupMap.get("l9sq6agtr3") != null) {
      List<String> sortedTList = Globals.groupMap.get("l9sq6agtr3").getSortedTemplateIdList();
      if (sortedTList != null) {
        for (int i = 0; i < sortedTList.size(); i++) {
          String currOtpTemplateId = sortedTList.get(i);
          if (conf != null && !ReprocessService.isOkToProcess(currOtpTemplateId, conf)) {
            continue;
          }
          try {
            message = applyTemplate(currOtpTemplateId, message);
            if (message.isSimilar()) {
              if (Logtag.isSqlite) {
                message.getFieldValues();
              }

              // An "otp" that is a year close to the current one is not kept as a field
              boolean isValidOtpPlaceholder = false;
              // When the captured "otp" is four digits equal to the current year plus or minus up
              // to two, all extracted fields are cleared to "{}", but the match still counts. A
              // missing "otp" key or non-numeric digits throws inside this block, which keeps the
              // fields as extracted.
              try {
                JSONObject fieldValuesJson = new JSONObject(message.getFieldValues());
                String otp = fieldValuesJson.getString("otp");
                if (otp.length() == 4) {
                  int otpYear = Integer.parseInt(otp);
                  for (int j = -2; j <= 2; j++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, j);
                    if (otpYear == calendar.get(Calendar.YEAR)) {
                      isValidOtpPlaceholder = true;
                      break;
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }

              if (isValidOtpPlaceholder) {
                if (Logtag.isSqlite) {
                  message.getFieldValues();
                }
                message.setFieldValues("{}");
              }
              return message;
            }
          } catch (JSONException e3) {
            e3.printStackTrace();
          }
        }
      }
    }
    return message;
  }

  public static Message applyTemplate(String templateId, Message log)
      throws JSONException {
    Pattern templatePattern;
    if (Globals.templateMap == null) {
      return log;
    }
    Template matchTemplate = Globals.templateMap.get(templateId);
    if (matchTemplate != null) {
      // An inactive template is still applied when it has no status but does have both a category
      // and a label. Otherwise the message is returned untouched.
      if (!isActiveTemplate(matchTemplate)) {
        String status = matchTemplate.getStatus();
        String category = matchTemplate.getCategory();
        String label = matchTemplate.getLabel();

        boolean newTemplateReq =
            Utility.isBlank(status) && !Utility.isBlank(category) && !Utility.isBlank(label);

        if (!newTemplateReq) {
          return log;
        }
      }

      boolean isStatusTemplate = isActiveTemplate(matchTemplate);
      String msgBody = log.getBody();
      Pattern pattern = matchTemplate.getPattern();
      if (pattern == null) {
        return log;
      } else {
        templatePattern = pattern;
      }
      // Runs of whitespace collapse to single spaces before matching, and find() accepts a match
      // anywhere in the body. Patterns therefore see single-spaced text, while the stored body
      // keeps its original spacing.
      String msgBodyCopy = msgBody.replaceAll("\\s+", " ");
      Matcher mcr = templatePattern.matcher(msgBodyCopy);
      // Templates with no fields never count as a match, even if their pattern matches.
      if (matchTemplate.getFields() != null && mcr.find()) {
        JSONObject fieldsJson = matchTemplate.getFields();
        JSONObject placeholdersJson = new JSONObject();
        if (fieldsJson != null) {
          Iterator<String> it = fieldsJson.keys();
          while (it.hasNext()) {
            String key = it.next();
            try {
              JSONObject fieldJson = (JSONObject) fieldsJson.get(key);
              if (fieldJson != null) {
                // A field with group_id copies that capture group trimmed, for example " 4821 "
                // becomes "4821", provided the group exists and captured something. A "type" key
                // wraps the value with its format. A field without group_id but with "value"
                // stores that constant. A field that throws is skipped alone.
                if (fieldJson.has("group_id")) {
                  int groupId = fieldJson.getInt("group_id");

                  if (groupId <= mcr.groupCount() && mcr.group(groupId) != null) {
                    if (fieldJson.has("type")) { //privacy fields
                      JSONObject privacyFieldJson = new JSONObject();
                      privacyFieldJson.put("format", fieldJson.getString("format").trim());
                      privacyFieldJson.put("value", mcr.group(groupId).trim());
                      placeholdersJson.put(key, privacyFieldJson);
                    } else {
                      placeholdersJson.put(key, mcr.group(groupId).trim());
                    }
                  }
                } else if (fieldJson.has("value")) { // parse optional values
                  placeholdersJson.put(key, fieldJson.getString("value").trim());
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
        log.setFieldValues(placeholdersJson.toString());
        log.setLabel(matchTemplate.getLabel());
        log.setLabelCategory(matchTemplate.getCategory());
        log.setSimilar(true);
        // Only active-status templates make the match actionable, which decides which notification
        // form SmsProcessing$2 raises.
        if (isStatusTemplate) {
          log.setActionable(true);
        } else {
          log.setActionable(false);
        }
      }
    }
    return log;
  }

  // Status y, y2 or y3 marks an active template
  public static boolean isActiveTemplate(Template template) {
    // Comparisons ignore case, and a null status counts as inactive.
    return ("y".equalsIgnoreCase(template.getStatus()) || "y2"
        .equalsIgnoreCase(template.getStatus()) || "y3".equalsIgnoreCase(template.getStatus()));
  }


  public static Message findSimilarTemplate(Message mymessage, String senderId,
      ReprocessService.MsgReprocessConfig conf) {
    List<String> sortedTList;

    // Any missing input, unloaded group map or unknown group returns the message as given.
    // Otherwise templates are applied in sorted order until the first similar match.
    if (senderId != null && mymessage != null && Globals.groupMap != null
        && Globals.groupMap.get(senderId) != null) {
      Group group = Globals.groupMap.get(senderId);
      sortedTList = group.getSortedTemplateIdList();

      if (sortedTList != null) {
        if (sortedTList.size() > 0 && Logtag.isSqlite) {
          group.getName();
        }

        int i = 0;
        while (i < sortedTList.size()) {
          String templateId = sortedTList.get(i);
          // Templates rejected by the reprocess config, and those that throw a JSON error, are
          // skipped so the remaining templates are still tried.
          if (conf != null && !ReprocessService.isOkToProcess(templateId, conf)) {
            i++;
            continue;
          }
          try {
            mymessage = applyTemplate(sortedTList.get(i), mymessage);
            if (mymessage.isSimilar()) {
              if (Logtag.isSqlite) {
                mymessage.getFieldValues();
              }
              break;
            }
            i++;
          } catch (JSONException e) {
            e.printStackTrace();
            i++;
          }
        }
      } else if (Logtag.isOffer) {
        group.getName();
      }
    }
    return mymessage;
  }

  public static String findSender(String senderSubId) {

    // Returns null until both the sender map and the group map are loaded. After that, the result
    // is the mapped group id, or null for an unmapped sender.
    if (senderSubId == null) {
      return null;
    }
    if (Globals.senderSubIdToGroupMap == null) {
      return null;
    }
    if (Globals.groupMap == null) {
      return null;
    }
    return Globals.senderSubIdToGroupMap.get(senderSubId);
  }

  public static String findGroupId(String senderSubIds) {
    return findSender(senderSubIds);
  }

  public static String findSmsTitle(String address, String sender) {
    // Title priority is a non-blank contact name, then the sender group's name, then the raw
    // address.
    String title = address;

    String senderId = findSender(sender);
    if (senderId != null && Globals.groupMap != null) {
      Group group = Globals.groupMap.get(senderId);
      if (group != null) {
        title = group.getName();
      }
    }
    if (Globals.numberContactMap != null && Globals.contactMap != null
        && Globals.numberContactMap.get(Message.purifyMobileNumber(address)) != null) {
      String contactName =
          Globals.numberContactMap.get(Message.purifyMobileNumber(address)).getName();
      if (!Utility.isBlank(contactName)) {
        title = contactName;
      }
    }
    return title;
  }


}
