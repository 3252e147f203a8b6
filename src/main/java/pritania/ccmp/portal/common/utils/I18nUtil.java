/*
 * Resolves a message key against the application's MessageSource bean in the locale bound to the
 * current thread, filling the message's placeholders from args.
 */
package pritania.ccmp.portal.common.utils;


import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.util.StringUtils;

public class I18nUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(I18nUtil.class);

    public static String getMessage(String key,  Object... args){

        // A key that is empty after trimming yields null without consulting the message source.
        if(StringUtils.isEmpty(key.trim())){
            LOGGER.warn("the parameter is null");
            return null;
        }

        MessageSource messageSource = SpringContextUtil.getBean(MessageSource.class);
        if(null == messageSource){
            LOGGER.error("get the object messageSource failed !");
            return null;
        }

        Locale locale = LocaleContextHolder.getLocale();
        String msg = null;
        // An unknown key is logged and null is returned instead of the exception reaching the
        // caller.
        try {
            msg =  messageSource.getMessage(key, args ,locale );
        } catch (NoSuchMessageException e) {
            LOGGER.error("get the message failed !", e);
        }
        return msg;
    }

}
