package pritania.ccmp.portal.module.lpwa.validate;

/**
 *当第一个分组验证通过后，才验证第二个分组  
 */  
public interface NextStep {}
