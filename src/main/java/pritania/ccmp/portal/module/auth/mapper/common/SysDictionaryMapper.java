/*
 * MyBatis mapper that loads every system dictionary entry in a single call.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.module.auth.model.SysDictionary;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 系统字典数据库接口层
 *
 *
 */
@Mapper
public interface SysDictionaryMapper {

        List<SysDictionary> getAllDictionarys();
}
