/*
 * Lets a Mybatis-mapped enum expose its stored value and display name.
 */
package pritania.ccmp.portal.common.utils.support.mybatis;

/**
 * Mybatis枚举类型转换
 *
 */
public interface BaseEnum<E extends Enum<?>, T> {
    T getValue();

    String getDisplayName();
}
