/*
 * Holds one menu or button node of a menu tree, with its child menus and authorization entries,
 * and can be copied through clone. Lombok generates accessors, equals, hashCode and toString from
 * the instance fields. As a result, comparing or printing a node walks its whole child list.
 */
package pritania.ccmp.portal.module.system.model;

import pritania.ccmp.portal.module.auth.model.Auth;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类说明：Menu
 * 
 */
@Data
@ToString
@EqualsAndHashCode
public class Menu implements Cloneable, Serializable {

    private static final Logger log = LoggerFactory.getLogger(Menu.class);

    /** 菜单编码 */
    private String menuId;

    /** 授权标识符 */
    private String authCode;

    /** 菜单名称（中文） */
    private String menuNameZh;

    /** 菜单名称（英文） */
    private String menuNameEn;

    /** 菜单URL */
    private String menuUrl;

    /** 菜单排序号 */
    private Integer orderNo;

    /** 菜单父级ID */
    private String parentId;

    /** 菜单状态 */
    private String menuStatus;

    /** 菜单类型 （0:menu   1:button） */
    private String menuType;

    /** 菜单层级 */
    private Integer menuLevel;

    /** 选中标识符 */
    private int selected;

    /** 授权信息 */
    private List<Auth> authList;

    /** 子菜单信息 */
    private List<Menu> childMenus;

    /**
     * Object.clone copies fields one level deep, so the copy shares authList and childMenus with
     * the original. The catch path logs the error and returns null.
     */
    @Override
    public Object clone() {
        Menu menu = null;
        try {
            menu = (Menu) super.clone();
        } catch (CloneNotSupportedException e) {
            log.error("clone the menu failed !", e);
        }
        return menu;
    }
}
