/*
 * Supplies the SIM card lifecycle statuses counted as in effect: PRE_ACTIVE, ACTIVE and SUSPEND.
 */
package pritania.ccmp.portal.module.communication.config;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.SubscriberProperty.CardLifeCycleStatusEnum;

import java.util.Arrays;
import java.util.List;

public class CommonConfig {

    public static final List<CardLifeCycleStatusEnum> simCardEffectStatus(){
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; a new
        // list is built on each call.
        List<CardLifeCycleStatusEnum> effectStatus = Arrays.asList(
                CardLifeCycleStatusEnum.PRE_ACTIVE,
                CardLifeCycleStatusEnum.ACTIVE,
                CardLifeCycleStatusEnum.SUSPEND
        );
        return effectStatus;
    }

}
