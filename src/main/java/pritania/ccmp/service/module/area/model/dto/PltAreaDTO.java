/*
 * Serializable pair of a region code and its display name.
 */
package pritania.ccmp.service.module.area.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PltAreaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String regionCode;

    private String regionName;
}
