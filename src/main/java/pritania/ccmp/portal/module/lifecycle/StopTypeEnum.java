/*
 * Lists the allowed card status changes, each tagged with a code string and a from/to pair of
 * CardStatusEnum constants, and finds the entry for a given pair.
 */
package pritania.ccmp.portal.module.lifecycle;

public enum StopTypeEnum {
    /**
     * 可测试->库存
     */
    StopType1("1", CardStatusEnum.TEST,CardStatusEnum.KUCUN),
    StopType2("2",CardStatusEnum.TEST,CardStatusEnum.UNACTIVE),
    StopType3("3",CardStatusEnum.TEST,CardStatusEnum.ACTIVE),
    StopType4("4",CardStatusEnum.KUCUN,CardStatusEnum.UNACTIVE),
    StopType5("5",CardStatusEnum.KUCUN,CardStatusEnum.ACTIVE),
    StopType6("6",CardStatusEnum.UNACTIVE,CardStatusEnum.KUCUN),
    StopType7("7",CardStatusEnum.UNACTIVE,CardStatusEnum.ACTIVE),
    StopType9("9",CardStatusEnum.ACTIVE,CardStatusEnum.STOP),
    StopType11("11",CardStatusEnum.STOP,CardStatusEnum.ACTIVE);

    private String value;
    private CardStatusEnum status1;
    private CardStatusEnum status2;
    public String getValue(){
        return value;
    }
    public CardStatusEnum getStatus1(){
        return status1;
    }

    StopTypeEnum(String value,CardStatusEnum status1,CardStatusEnum status2){
        this.value=value;
        this.status1=status1;
        this.status2=status2;
    }

    /**
     * Returns the first entry whose from and to statuses both match; pairs not listed, or null
     * arguments, give null.
     */
    public static StopTypeEnum get(CardStatusEnum status1,CardStatusEnum status2){
        StopTypeEnum[] values=StopTypeEnum.values();
        for(StopTypeEnum stopTypeEnum:values){
            if(stopTypeEnum.status1.equals(status1)&&stopTypeEnum.status2.equals(status2)){
                return stopTypeEnum;
            }
        }
        return null;
    }
    public static StopTypeEnum get(String status1,String status2){
        // Converts code strings first; for example get("1","2") resolves to UNACTIVE then ACTIVE
        // and returns StopType7, while get("2","1") returns null because that reverse pair is not
        // listed.
        return get(CardStatusEnum.getStatusByStatus(status1),CardStatusEnum.getStatusByStatus(status2));
    }
}
