/*
 * Names the lifecycle states of an uploaded file and checks status changes against a fixed table
 * of allowed from-to pairs. Calling verifyNextStatus on the current status with the target returns
 * quietly for a listed pair and throws FileStatusViolationException otherwise.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.task.exception.FileStatusViolationException;

public enum FileStatus {

    UPLOADED,
    VALID_FAILED,
    @Deprecated
    PROCESSING,
    @Deprecated
    COMPLETED,
    @Deprecated
    FAILED,
    DELETED,

    ;

    // allowed {from, to} status transitions
    public static final FileStatus [][] FILE_STATUS_TRANSITION = new FileStatus[][]{
            {FileStatus.UPLOADED , FileStatus.VALID_FAILED},
            {FileStatus.UPLOADED , FileStatus.PROCESSING},
            {FileStatus.UPLOADED , FileStatus.COMPLETED},
            {FileStatus.UPLOADED , FileStatus.FAILED},
            {FileStatus.UPLOADED , FileStatus.DELETED},

            {FileStatus.PROCESSING , FileStatus.PROCESSING},
            {FileStatus.PROCESSING , FileStatus.COMPLETED},
            {FileStatus.PROCESSING , FileStatus.FAILED},

            {FileStatus.FAILED , FileStatus.DELETED},
            {FileStatus.COMPLETED , FileStatus.DELETED},
    };


    /**
     * Scans the table in order: UPLOADED to DELETED matches and returns. Any move out of DELETED
     * or VALID_FAILED throws, since neither is ever a source, and a null target throws too.
     */
    public void verifyNextStatus(FileStatus to){
        for(FileStatus [] mapping  : FILE_STATUS_TRANSITION ){
            if( mapping[0].equals(this) && mapping[1].equals(to)){
                return;
            }
        }
        throw new FileStatusViolationException("no such FileStatus mapping from "+this +" to "+to);
    }


}
