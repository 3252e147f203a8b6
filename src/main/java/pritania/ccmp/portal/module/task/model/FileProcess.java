/*
 * Holds the processing record for one uploaded file: its stored file info, the template it was
 * checked against, the uploading user, its status, row counts, and paths for the result and error
 * files. Lombok generates the constructors, accessors, builder, equality and toString. The
 * hand-written getters derive operator and template details from the user and template objects.
 * Because those two objects are hidden from JSON, their details reach serialized output only
 * through the derived getters.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.model.FileInfo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@NoArgsConstructor
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class FileProcess implements Serializable {

    private    Long id;
    private    FileInfo fileInfo;
    @JsonIgnore
    private    FileTemplate fileTemplate;
    @JsonIgnore
    private User user;
    @Size(max = 250)
    private    String bizCode;
    private    String tag;

    @NotNull
    private    Date createdTime;
    @NotNull
    private    Date lastUpdatedTime;
    private    Date expiredTime;
    @JsonIgnore
    private    Boolean deleteFlag = false;

    @Size(max = 500)
    private String uploadName;

    @NotNull
    private FileStatus status;

    @JsonIgnore
    @Size(max = 500)
    private String path;

    @Size(max = 500)
    private String name;

    private Integer totalCount;
    private Integer failedCount;

    private long size;
    @Size(max = 500)
    private String  errorPath;
    @Size(max = 500)
    private String errorFileName;

    @JsonIgnore
    public Boolean isDelete() {
        return deleteFlag;
    }

    /**
     * Reads through user, so user must be set before calling this or getOperName.
     */
    public String getOperId() {
        return user.getOperId();
    }

    public String getOperName() {
        return user.getOperName();
    }

    /**
     * With no template attached, the three template getters return null instead of failing.
     */
    public  Long getTemplateId(){
        return fileTemplate!=null?fileTemplate.getTemplateId():null;
    }
    public  String getTemplateName(){
        return fileTemplate!=null?fileTemplate.getTemplateName():null;
    }

    public  String getTemplateDescription(){
        return fileTemplate!=null?fileTemplate.getDescription():null;
    }

    /**
     * Creates a template holding only this id when none is attached; if a template already exists,
     * the call leaves it and its id unchanged.
     */
    public  void  setTemplateId(Long id){
        if(fileTemplate == null){
            fileTemplate = new FileTemplate();
            fileTemplate.setTemplateId(id);
        }
    }
}
