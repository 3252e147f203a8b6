/*
 * Reads customer groups and their members through two mappers and answers the portal's group
 * questions. These cover lists of effective groups by group type, existence checks that throw
 * ServiceException when nothing matches, member counts under different status filters, paged
 * member lists and per-member limits. Every list query goes through queryGroupListByCondition,
 * which overwrites the condition's statuses with EFFECT and PRE_DEACTIVATION. A group's type is
 * not read from the group row but from the GROUP_TYPE attribute of its main offering instance,
 * fetched via OfferingService. getGroupMemberLimit uses that type to decide whether the caller's
 * flow type is kept or replaced by DEFAULT.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.communication.dto.group.Group;
import pritania.ccmp.portal.module.communication.dto.group.GroupCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupMember;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberLimit;
import pritania.ccmp.portal.module.communication.dto.group.enums.FlowType;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupMemberStatus;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupStatus;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstanceAttribute;
import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingPropId;
import pritania.ccmp.portal.module.communication.mapper.crm.GroupMapper;
import pritania.ccmp.portal.module.communication.mapper.crm.GroupMemberMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 集团信息service
 */
@Service
public class GroupInfoService {
    private static final Logger log = LoggerFactory.getLogger(GroupInfoService.class);

    /**
     * Reads group rows by condition and writes group updates.
     */
    @Autowired
    private GroupMapper groupMapper;
    /**
     * Source of member counts, paged member lists and the limit rows matched by MSISDN.
     */
    @Autowired
    private GroupMemberMapper groupMemberMapper;
    // 集团名下产品
    @Autowired
    private OfferingService offeringService;

    /**
     * 获取所有生效的集团
     *
     * @param custId 客户Id
     * @return List<Group>
     */
    public List<Group> getAllEffectGroup(BigDecimal custId) {
        // Only custId is set, so any group type qualifies; the status filter is added by
        // queryGroupListByCondition.
        GroupCondition condition = GroupCondition.builder().custId(custId).build();
        return queryGroupListByCondition(condition);
    }

    /**
     * 获取有效的共享型统付池
     *
     * @param custId 客户Id
     * @return List<Group>
     */
    public List<Group> getAllEffectFlowPool(BigDecimal custId) {
        // Restricted to FUSE_POOL, PRIVATE_POOL and GENERAL_POOL; the status filter is again added
        // downstream.
        GroupCondition condition = GroupCondition.builder()
                .custId(custId)
                .groupType(Arrays.asList(GroupType.FUSE_POOL, GroupType.PRIVATE_POOL, GroupType.GENERAL_POOL))
                .build();

        return queryGroupListByCondition(condition);
    }

    /**
     * 获取有效的共享型统计分享计划
     *
     * @param custId 客户Id
     * @return List<Group>
     */
    public List<Group> getAllEffectFlowShare(BigDecimal custId) {
        // Restricted to FUSE_SHARE, PRIVATE_SHARE and GENERAL_SHARE; the status filter is added
        // downstream.
        GroupCondition condition = GroupCondition.builder()
                .custId(custId)
                .groupType(Arrays.asList(GroupType.FUSE_SHARE, GroupType.PRIVATE_SHARE, GroupType.GENERAL_SHARE))
                .build();

        return queryGroupListByCondition(condition);
    }

    /**
     * Same pattern as the pool and share lookups, restricted to the single IN_VOICE type.
     */
    public List<Group> getAllEffectInVoice(BigDecimal custId) {
        GroupCondition condition = GroupCondition.builder()
                .custId(custId)
                .groupType(Arrays.asList(GroupType.IN_VOICE))
                .build();

        return queryGroupListByCondition(condition);
    }

    /**
     * 校验客户是否包含该集团
     *
     * @param groupId 集团Id
     * @param custId 客户Id
     */
    public void assertCustomerHasTheGroup(BigDecimal groupId, BigDecimal custId) {
        // The statuses set here are the same pair that queryGroupListByCondition writes again. The
        // check therefore accepts a group owned by this customer that is effective or pending
        // deactivation.
        GroupCondition condition =
                GroupCondition.builder().custId(custId)
            .statuses(Arrays.asList(GroupStatus.EFFECT, GroupStatus.PRE_DEACTIVATION)).groupId(groupId).build();

        List<Group> groups = queryGroupListByCondition(condition);
        // An empty result means the group is missing, belongs to another customer or is in another
        // status; all three give the same INFO_NOT_FOUND error.
        if (CollectionUtils.isEmpty(groups)) {
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND, "current group status not effect");
        }
    }

    /**
     * 获取群组信息
     */
    public Group getGroupInfo(BigDecimal groupId, BigDecimal custId) {
        // Unlike the list queries, this goes through queryGroupByCondition, which does not reset
        // statuses, so the filter set here is the one applied. No existence check is made; use
        // assertCustomerHasTheGroup where a missing group must fail.
        GroupCondition condition = GroupCondition.builder()
                .custId(custId)
                .statuses(Arrays.asList(GroupStatus.EFFECT, GroupStatus.PRE_DEACTIVATION))
                .groupId(groupId).build();
        Group group = queryGroupByCondition(condition);

        return group;
    }

    @Deprecated
    public void updateGroupCustomName(GroupCondition condition) {
        // custId and groupId are both required here, while updateGroup itself only checks groupId.
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getCustId(), "custId can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");
        updateGroup(condition);
    }

    /**
     * 统计集团所有成员数量
     *
     * @param groupId 集团Id
     * @param custId 客户Id
     * @return long
     */
    public long countAllGroupMember(BigDecimal groupId, BigDecimal custId) {
        // No status list is set, so members in any status are counted.
        GroupMemberCondition condition =
                GroupMemberCondition.builder().groupId(groupId).custId(custId).build();

        return groupMemberMapper.count(condition);
    }

    /**
     * 统计集团有效的成员数量
     *
     * @param groupId 集团Id
     * @param custId 客户Id
     * @return long
     */
    public long countAllEffectGroupMember(BigDecimal groupId, BigDecimal custId) {
        // ACTIVE, SUSPEND and NOT_ACTIVE count as effective; EXPIRY and any other status are left
        // out.
        GroupMemberCondition condition =
                GroupMemberCondition.builder()
                        .groupId(groupId).custId(custId)
                        .statusList(Arrays.asList(GroupMemberStatus.ACTIVE, GroupMemberStatus.SUSPEND, GroupMemberStatus.NOT_ACTIVE))
                        .build();

        return groupMemberMapper.count(condition);
    }

    public long countGroupMember(GroupMemberCondition condition) {
        // Only groupId is required; custId and any status list are used as the caller set them.
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");
        return groupMemberMapper.count(condition);
    }

    /**
     * 获取集团成员信息List
     *
     * @param condition {@link GroupMemberCondition}
     * @param page 分页信息 {@link Page}
     * @return List<GroupMember>
     */
    public List<GroupMember> queryGroupMember(GroupMemberCondition condition, Page page) {
        // All six values must be present before the query runs, so paging always has an index and
        // a size and results stay scoped to one group of one customer.
        Assert.notNull(page, "page can not be null");
        Assert.notNull(page.getIndex(), "page index can not be null");
        Assert.notNull(page.getSize(), "page size can not be null");
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");
        Assert.notNull(condition.getCustId(), "custId can not be null");

        // SearchBean carries the page next to the filter so the mapper can apply both in one list
        // call.
        SearchBean<GroupMemberCondition> searchBean = new SearchBean<>();
        searchBean.setPage(page);
        searchBean.setEntity(condition);

        return groupMemberMapper.list(searchBean);
    }

    public GroupType getGroupType(BigDecimal groupId) {
        // The group's main offering instance carries the type. A group with no GROUP_TYPE
        // attribute yields null, and a missing offering instance is rejected by the assertion in
        // getGroupTypeFromOfferingProperty.
        OfferingInstance offeringInstance = offeringService.getGroupMainOfferingInst(groupId);
        return getGroupTypeFromOfferingProperty(offeringInstance);
    }

    /**
     * 校验集团包含当前用户
     *
     * @param groupId 集团Id
     * @param memberSubsId 成员用户Id
     */
    public void assertGroupHasTheSub(BigDecimal groupId, BigDecimal memberSubsId) {

        // Unlike countAllEffectGroupMember, this also accepts EXPIRY members and does not filter
        // by customer. It only checks that the subscriber is in the group under one of the four
        // statuses.
        GroupMemberCondition condition = GroupMemberCondition
                .builder()
                .groupId(groupId)
                .memberSubsId(memberSubsId)
                .statusList(Arrays.asList(GroupMemberStatus.NOT_ACTIVE, GroupMemberStatus.ACTIVE, GroupMemberStatus.SUSPEND, GroupMemberStatus.EXPIRY))
                .build();

        long count = groupMemberMapper.count(condition);
        // A count of zero raises ERROR_PARAMS; one or more matching rows passes.
        if (0 >= count)
            throw new ServiceException(ErrorCode.ERROR_PARAMS);
    }

    public List<GroupMember> getGroupMemberLimit(List<GroupMember> groupMembers, GroupMemberCondition group) {
        // The condition must name the group; groupMembers must be non-null but may be empty.
        Assert.notNull(group, "group can not be null");
        Assert.notNull(group.getGroupId(), "groupId can not be null");
        Assert.notNull(groupMembers, "group member can not be null");

        // An empty list returns before the group-type lookup and the limit query run.
        if (CollectionUtils.isEmpty(groupMembers)) {
            log.info("no member need to query limit");
            return groupMembers;
        }

        // 是否是统付池或统付共享
        GroupType groupType = getGroupType(group.getGroupId());
        // FUSE_POOL and FUSE_SHARE groups keep the caller's flow type and require it. For every
        // other type, a null type included, the flow type on the caller's condition object is
        // replaced by DEFAULT before the limit query.
        if (GroupType.FUSE_POOL.equals(groupType)
                || GroupType.FUSE_SHARE.equals(groupType)) {
            Assert.notNull(group.getFlowType(), "flow type can not be null");
        } else {
            group.setFlowType(FlowType.DEFAULT);
        }

        // 获取所有成员限额
        List<GroupMemberLimit> memberLimits = groupMemberMapper.getMemberLimits(groupMembers, group);
        // The caller's members are the ones modified.
        for (GroupMember member : groupMembers) {
            // Members without subscriber data have no MSISDN to match and keep their total
            // unchanged.
            if (ObjectUtils.isEmpty(member.getSubscriber()))
                continue;

            // Every limit row is scanned for each member, so with several rows for one MSISDN the
            // last in the list sets the total. For example, rows A:100 then A:200 give member A a
            // total of 200, and a member with no row keeps its previous total.
            for (GroupMemberLimit limit : memberLimits) {
                if (limit.getMsisdn().equals(member.getSubscriber().getMsisdn()))
                    member.setTotal(new BigDecimal(limit.getLimitVal()));
            }
        }

        return groupMembers;
    }

    private List<Object> getUsageByApn(Object usageInfo) {

        return null;
    }

    /**
     * groupId is required; custId is not checked here.
     */
    private void updateGroup(GroupCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");

        long num = groupMapper.updateGroupInfo(condition);
        // Only a negative count raises INVALID_DATA; an update matching no rows returns normally.
        if (num < 0)
            throw new ServiceException(ErrorCode.INVALID_DATA, "error update groupInfo");
    }

    /**
     * 查询集团详情List
     *
     * @param condition {@link GroupCondition}
     * @return List<Group>
     */
    private List<Group> queryGroupListByCondition(GroupCondition condition) {
        // The caller's condition object is modified: its statuses are replaced with EFFECT and
        // PRE_DEACTIVATION, so every list query here returns only those groups whatever statuses
        // the caller set.
        Assert.notNull(condition, "param can not be null");

        condition.setStatuses(Arrays.asList(GroupStatus.EFFECT, GroupStatus.PRE_DEACTIVATION));
        return groupMapper.list(condition);
    }

    private GroupType getGroupTypeFromOfferingProperty(OfferingInstance offeringInstance) {
        // The offering instance and its attribute list must be present; an empty list passes the
        // checks and ends in a null type.
        Assert.notNull(offeringInstance, "offeringInstance can not be null");
        Assert.notNull(offeringInstance.getInstanceAttribute(), "attr can noe be null");
        Assert.notNull(offeringInstance.getInstanceAttribute(), "propId can noe be null");
        Assert.notNull(offeringInstance.getInstanceAttribute(), "propValue can noe be null");

        List<OfferingInstanceAttribute> attributeList = offeringInstance.getInstanceAttribute();
        if (!CollectionUtils.isEmpty(attributeList)) {
            // The first attribute whose propId is GROUP_TYPE decides the type, and its value is
            // converted to a GroupType by code.
            for (OfferingInstanceAttribute attribute : attributeList) {

                if (isGroupTypePropId(attribute)) {
                    return GroupType.getGroupTypeFromCode(attribute.getPropValue());
                }
            }
        }

        // No GROUP_TYPE attribute means the type is unknown, and null is returned.
        return null;
    }

    private boolean isGroupTypePropId(OfferingInstanceAttribute attribute) {
        // Calling equals on the constant means a null propId gives false instead of an exception.
        return OfferingPropId.GROUP_TYPE.equals(attribute.getPropId());
    }

    /**
     * 根据条件查询集团
     *
     * @param condition 条件
     * @return GROUP
     */
    private Group queryGroupByCondition(GroupCondition condition) {
        // All three are required so this single-row lookup is scoped to one group of one customer;
        // statuses are applied as the caller set them.
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");
        Assert.notNull(condition.getCustId(), "cust Id can not be null");

        return groupMapper.getOne(condition);
    }

}
