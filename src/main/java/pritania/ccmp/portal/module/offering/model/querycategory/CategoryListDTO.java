/*
 * Outermost category container whose changePrimaryFlag pushes one flag through every
 * CategoryInfoListDTO down to each CategoryDTO.
 */
package pritania.ccmp.portal.module.offering.model.querycategory;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CategoryListDTO implements Serializable {

    private List<CategoryInfoListDTO> categoryList;

    public void changePrimaryFlag(String flag) {
        // A null or empty categoryList leaves everything unchanged.
        if (categoryList != null && categoryList.size() > 0) {
            // For example, two groups holding 3 and 2 categories give 5 CategoryDTO objects, all
            // carrying the new flag afterwards.
            categoryList.forEach(o -> o.changePrimaryFlag(flag));
        }
    }

    @Override
    public String toString() {
        return "CategoryListDTO{categoryList=" + categoryList + '}';
    }
}
