/*
 * Static constants for the suggest module; the private constructor blocks instantiation.
 */
package pritania.ccmp.service.module.suggest;

/**
 * @className: SuggestConstants
 * @description: suggest常量类
 **/
public class SuggestConstants {
    private SuggestConstants() {}
    /** 超时120秒 */
    public static final Integer MAX_TIME = 1000 * 120;
    public static final String PLATFORM = "CCMP3.0";
}
