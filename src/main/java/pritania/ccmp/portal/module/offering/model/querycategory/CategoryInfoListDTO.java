/*
 * Groups CategoryDTO entries and passes a primary-flag change to each one.
 */
package pritania.ccmp.portal.module.offering.model.querycategory;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CategoryInfoListDTO implements Serializable{

    private List<CategoryDTO> categoryInfo;

    public void changePrimaryFlag(String flag) {
        // Skips null and empty lists, so the call is a no-op for them; a null element inside a
        // non-empty list would throw a NullPointerException.
        if (categoryInfo != null && categoryInfo.size() > 0) {
            // Applies the same flag to each category, replacing any earlier value.
            categoryInfo.forEach(o -> o.changePrimaryFlag(flag));
        }
    }

    @Override
    public String toString() {
        return "CategoryInfoListDTO [categoryInfo=" + categoryInfo + "]";
    }
}
