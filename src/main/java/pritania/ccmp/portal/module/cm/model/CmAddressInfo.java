/*
 * Customer address split into four levels plus usAddr, all plain strings. The class only stores
 * the parts and joins nothing.
 */
package pritania.ccmp.portal.module.cm.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 客户地址，addr1Name到addr4Name逐级拼成完整地址
 */
@Data
public class CmAddressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;

    private String addr1Name;

    private String addr2Name;

    private String addr3Name;

    private String addr4Name;

    private String usAddr;
}
