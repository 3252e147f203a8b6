/*
 * Holds one partition name together with the names of its subpartitions, which are kept as one
 * string rather than a list. Any splitting is left to the caller, and toString prints both fields
 * for logging.
 */
package pritania.ccmp.portal.module.stat.model;

public class QuerySubPInPRepDto {
	
	/**
	 * 分区的名称
	 */
	private String partitionName; 
	
	/**
	 * 分区的子分区名称组
	 */
	private String subpartitionNames; 

	public String getPartitionName() {
		return partitionName;
	}

	public void setPartitionName(String partitionName) {
		this.partitionName = partitionName;
	}

	public String getSubpartitionNames() {
		return subpartitionNames;
	}

	public void setSubpartitionNames(String subpartitionNames) {
		this.subpartitionNames = subpartitionNames;
	}

	@Override
	public String toString() {
		return "QuerySubPInPRepDto [partitionName=" + partitionName + ", subpartitionNames=" + subpartitionNames + "]";
	}

}
