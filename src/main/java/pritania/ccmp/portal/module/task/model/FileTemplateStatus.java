/*
 * Enabled or disabled state of a file template.
 */
package pritania.ccmp.portal.module.task.model;

public enum  FileTemplateStatus {
    ENABLE,

    DISABLE,

    ;
}
