/*
 * Holds the dictionary and province tables in memory so lookups need no database call. Spring
 * creates the bean, and its init method then loads both lists from the two mappers into static
 * fields. The static lookup methods scan those lists in order, so they only see data once that
 * bean has been initialised. Lookups return the list elements themselves, and the setters swap in
 * a whole new list for every later caller.
 */
package pritania.ccmp.portal.common.utils;

import pritania.ccmp.portal.module.auth.mapper.common.SysDictionaryMapper;
import pritania.ccmp.portal.module.auth.mapper.common.SysProvinceMapper;
import pritania.ccmp.portal.module.auth.model.Province;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DictionaryUtil {
    private static final Logger log = LoggerFactory.getLogger(DictionaryUtil.class);

    @Autowired
    private SysDictionaryMapper dictionaryMapper;

    @Autowired
    private SysProvinceMapper provinceMapper;

    /**
     * Shared by all callers through the static methods. init replaces this reference with whatever
     * the mapper returns, and an empty result is only logged.
     */
    private static List<SysDictionary> dictionaries = new ArrayList<>();

    private static List<Province> provinces = new ArrayList<>();

    public final static String DICTIONARY_GROUP_CARD_STATUS = "card_status";

    /**
     * Runs once after the two mapper fields are injected, which is why the loading happens here
     * and not in a static initialiser.
     */
    @PostConstruct
    public void init(){
        dictionaries = dictionaryMapper.getAllDictionarys();
        if( null == dictionaries || dictionaries.size() <= 0 ){
            log.error("can not get any message of dictionary from database !!!");
        }

        provinces = provinceMapper.getAllProvinces();
        if( null == provinces || provinces.size() <= 0){
            log.error("can not get any message of province  from database !!!");
        }
    }

    /**
     * @Description: 根据code和groupName查找对应的字典项
     */
    public static SysDictionary getValue(String code,String groupName){
        // Returns the first entry whose code and group name both equal the arguments exactly, in
        // load order. It returns null when either argument fails the emptiness check or when
        // nothing matches.
        if(StringUtils.isNullOrEmpty(code) || StringUtils.isNullOrEmpty(groupName)){
            log.error("code or name is empty");
            return null;
        }
        for(SysDictionary dictionary : dictionaries){
            if( code.equals(dictionary.getCode()) && groupName.equals(dictionary.getGroupname()) ){
                return dictionary;
            }
        }
        log.error("can not get value from dictionary where code = {} and groupName = {}" , code , groupName);
        return null;
    }

    public static List<SysDictionary> getDictionaryByGroup(String groupName){

        // Results keep the load order of the shared list. An empty group name gives null, while a
        // group with no entries gives an empty list, so callers must handle both.
        List<SysDictionary> dictionariesNeed = new ArrayList<>();
        if(StringUtils.isEmpty(groupName)){
            log.error("group name is empty.....");
            return null;
        }

        for(SysDictionary dictionary : dictionaries ){
            if(groupName.equals(dictionary.getGroupname())){
                dictionariesNeed.add(dictionary);
            }
        }
        log.error("can not get value from dictionary where groupName = {}" , groupName);
        return dictionariesNeed;

    }

    public static Province getProvince(String provinceCode){

        // The checks run for each element. An empty provinceCode returns null at the first
        // element, and any province with an empty id stops the search with null before later
        // elements are compared. When the list is empty, or no id equals provinceCode, the loop
        // ends and null is returned below.
        for(Province province : provinces){
            if(  StringUtils.isNullOrEmpty(provinceCode) || StringUtils.isNullOrEmpty(province.getProvinceId()) ){
                log.error("param has null");
                return null;
            }
            if(provinceCode.equals(province.getProvinceId())){
                return province;
            }
        }

        log.error("can not get value from province where code = {}" , provinceCode);
        return null;

    }


    public static List<SysDictionary> getDictionaries() {
        return dictionaries;
    }

    public static void setDictionaries(List<SysDictionary> dictionaries) {
        DictionaryUtil.dictionaries = dictionaries;
    }


    public static List<Province> getProvinces() {
        return provinces;
    }

    public static void setProvinces(List<Province> provinces) {
        DictionaryUtil.provinces = provinces;
    }
}
