/*
 * Serializable category record with Lombok-generated getters, setters and toString. Its
 * changePrimaryFlag is the leaf of the call chain started by CategoryListDTO.
 */
package pritania.ccmp.portal.module.offering.model.querycategory;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CategoryDTO implements Serializable {

    private String catalogId;

    private String categoryId;

    private String categoryName;

    private String categoryDesc;

    private String categoryIcon;

    private String categoryOrder;

    private String categoryParent;

    private String primaryFlag;

    /**
     * Sets primaryFlag exactly as the generated setter would; the list classes call it for every
     * category.
     */
    public void changePrimaryFlag(String flag) {
        primaryFlag = flag;
    }

}
