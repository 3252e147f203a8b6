/*
 * Wraps a list of MemberInfoOfNetVoiceDTO rows so they can be returned as one object.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice;

import java.util.List;

public class MemberInfoOfNetVoiceListVO
{
    private List<MemberInfoOfNetVoiceDTO> memberInfo;

    public MemberInfoOfNetVoiceListVO(
            List<MemberInfoOfNetVoiceDTO> memberInfo)
    {
        super();
        // Keeps the caller's list reference without copying, so later changes to that list show
        // through getMemberInfo; null is accepted as well.
        this.memberInfo = memberInfo;
    }

    public List<MemberInfoOfNetVoiceDTO> getMemberInfo()
    {
        return memberInfo;
    }

    public void setMemberInfo(List<MemberInfoOfNetVoiceDTO> memberInfo)
    {
        this.memberInfo = memberInfo;
    }

    @Override
    public String toString()
    {
        return "MemberInfoOfNetVoiceListVO [memberInfo=" + memberInfo + "]";
    }
    
    
}
