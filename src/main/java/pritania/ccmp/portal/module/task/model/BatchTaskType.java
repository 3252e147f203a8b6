/*
 * Maps each batch task direction to an integer type code: exports are 1 and imports are 2.
 */
package pritania.ccmp.portal.module.task.model;

public enum BatchTaskType {
    IMPORT_TASK(2),

    EXPORT_TASK(1);

    private Integer type;
    BatchTaskType(Integer type){
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
