/*
 * Shared constant values for the security-control module: configuration kinds, offering and
 * property ids, entry, effect and operation codes, send ways, status flags, collection settings
 * and reminder-type codes. The reminder-type codes are what the handler classes put in their @Type
 * annotations, for example BANK_PAYMENT_REMINDER on BankPaymentReminderHandler.
 */
package pritania.ccmp.portal.module.securcontrol;

import java.util.Arrays;
import java.util.List;

/**
 * 安全管控常量信息
 *
 */
public class SecurityConstant {
    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * fields.
     */
    private SecurityConstant() {
    }

    public static final Integer PACKAGE_TYPE = 0;
    public static final Integer COST_TYPE = 1;

    public static final String MACHINE_CARD_SEP_OFFER_ID = "21000008";
    public static final String CONTROLLER_TYPE_PROP_ID = "3500000037";
    public static final String IMEI_ENTRY = "1";
    public static final String TAC_ENTRY = "2";
    public static final String INP_TYPE_PROP_ID = "3500000038";
    public static final String IMEI_PROP_ID = "3500000039";
    public static final String TAC_PROP_ID = "3500000040";

    public static final String ONCE_EFFTYPE = "1";
    public static final String NEXT_DAY_EFFTYPE = "2";
    public static final String NEXT_MONTH_EFFTYPE = "3";

    public static final String OPEN_OPER_TYPE = "1";
    public static final String CLOSE_OPER_TYPE = "2";
    public static final String MODIFY_OPER_TYPE = "3";

    public static final String CHANGE_SUBSCRIBER_OFFERING_SERVERCODE = "CRM_changeSubscriberOffering";
    public static final Long BEAT_CUST_ID = 1001L;
    public static final Integer SMS_SEND_WAY = 0;
    public static final Integer MAIL_SEND_WAY = 1;
    public static final Integer FAILED_STATUS = 0;
    public static final Integer SUCCESS_STATUS = 1;
    public static final Integer WAIT_STATUS = -1;
    public static final Integer ON_STATUS = 1;
    public static final Integer OFF_STATUS = 0;
    public static final Integer DAY_TYPE = 1;
    public static final Integer ALL_DAY_TYPE = 0;
    public static final Integer COLLECT_INTERVAL = 3;
    public static final Integer SEARCHTIMEPOINT = -6;
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on COLLECT_TABLES throws
     * UnsupportedOperationException.
     */
    public static final List<String> COLLECT_TABLES = Arrays.asList("PM_OFFERING_MONEY_NOTIFY", "PM_OFFERING_NOTIFY", "PM_SIM_SEPARATE");

    public static final String PACKAGE_FLOW_REMINDER = "1";
    public static final String CAP_REMIND = "2";
    public static final String STOP_AND_REMIND = "4";
    /**
     * Holds two codes in one comma-separated string, so comparing it by equality with a single
     * code such as "6" is false.
     */
    public static final String LIMIT_EXHAUSTION_REMIND = "6,7";
    public static final String REMIND_BALANCE = "1";
    public static final String REMINDER_FOR_ARREARS = "3";
    public static final String FRONT_DESK_PAYMENT_REMINDER = "11";
    public static final String BANK_PAYMENT_REMINDER = "12";
    public static final String UNIFIED_PAYMENT_PAYMENT_REMINDER = "13";
    public static final String UNIFIED_PAYMENT_RECONCILIATION = "14";
    public static final String MACHINE_CARD_SEPARATION_REMINDER = "0";


}
