/*
 * Parameter object handed to PltAreaMapper.getAreaList. It holds the province code and name taken
 * from OMRegionRequest's beId and beName.
 */
package pritania.ccmp.service.module.area.model.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RegionReq implements Serializable {

    private static final long serialVersionUID = 5163436827698933062L;

    private String provinceCode;
    private String provinceName;

    public RegionReq(String provinceCode ,String provinceName) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
    }

    public RegionReq() {
    }
}
