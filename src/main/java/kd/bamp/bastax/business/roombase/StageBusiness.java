/*
 * Builds the stage-and-building tree under a root with id "-1", and loads stage records by node
 * id, by id, by id list or by a tax organisation filter. Node ids take the form "<type>_<id>".
 * queryStageByNodeId turns a stage, building or room node id back into its stage. Stage reads go
 * through StageDao with StageConstant.QueryFiled, and building and room reads go through their
 * business classes.
 */
package kd.bamp.bastax.business.roombase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bamp.bastax.common.constant.StageConstant;
import kd.bamp.bastax.common.util.StringUtil;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;

public class StageBusiness {
	
	/**
	 * 获取结算单元树对象
	 * 
	 * @param taxOrgFilter
	 * @return
	 */
	public static TreeNode queryStageTree(QFilter taxOrgFilter) {
		TreeNode root = new TreeNode();
        // The "-1" id marks the root, and the node-id lookups return null for it.
        root.setId("-1");
        root.setText(ResManager.loadKDString("全部", "StageBusiness_0",
                "bamp-bastax-business", new Object[0]));
        root.setChildren(new ArrayList<TreeNode>());

        // 查询所有楼宇
     	DynamicObject[] buildColl = BuildingBusiness.queryBuildByIds(null);
     	Map<Long, List<DynamicObject>> buildMap = Stream.of(buildColl)
     		.collect(Collectors.groupingBy(v -> v.getLong("stage.id")));
     			
     	// 查询所有结算单元
     	DynamicObject[] stageColl = queryBuildByTaxOrgIds(taxOrgFilter);
     	for (DynamicObject stage : stageColl) {
     		TreeNode stageNode = new TreeNode();
    		stageNode.setId("stage_" + stage.getString("id"));
    		stageNode.setText(stage.getString("name"));
    		stageNode.setData(stage);
    		stageNode.setParentid(root.getId());
    		// The 10 is only the list's starting capacity, not a limit on the number of children.
    		stageNode.setChildren(new ArrayList<TreeNode>(10));

    		root.getChildren().add(stageNode);
    		
    		// 将楼宇记录放入其对应的节点的下一层
			List<DynamicObject> buildList = buildMap.get(stage.getLong("id"));
			if (buildList != null && buildList.size() > 0) {
				for (DynamicObject build : buildList) {
					TreeNode buildNode = new TreeNode();
					buildNode.setId("building_" + build.getString("id"));
					buildNode.setText(build.getString("name"));
					buildNode.setData(build);
					buildNode.setParentid(stageNode.getId());

					stageNode.getChildren().add(buildNode);
				}
			}
     	}

        return root;
	}

	/**
     * 通过节点获取结算单元信息
     * @param nodeId
     * @return DynamicObject
     */
    public static DynamicObject queryStageByNodeId(String nodeId) {

        if (!StringUtil.isNotEmpty(nodeId) || "-1".equals(nodeId)) {
            return null;
        }
        // 后台返回的树节点id均附带了前缀：type_id。
        // 所以需要用_进行拆分，然后取后面用来查询实际的数据
        String[] params = nodeId.split("_");
        String flag = params[0];
        String billId = params[1];

        // The stage prefix reloads the stage itself. The building and room prefixes return the
        // stage reference held on the loaded record instead.
        if ("stage".equalsIgnoreCase(flag)) {

            return queryStageById(Long.valueOf(billId));
        } else if ("building".equalsIgnoreCase(flag)) {

        	DynamicObject build = BuildingBusiness.queryBuildById(Long.valueOf(billId));
            if (build != null) {
                return build.getDynamicObject("stage");
            }
        } else if ("room".equalsIgnoreCase(flag)) {
        	
        	DynamicObject roomObj = RoomBusiness.queryRoomById(Long.valueOf(billId));
            if (roomObj != null) {
                return roomObj.getDynamicObject("stage");
            }
        }

        // Reached when the prefix is unknown or the building or room is not found.
        return null;
    }
	
	/**
	 * 查询结算单元
	 * 
	 * @param ids
	 *            结算单元ID数组
	 * @return
	 */
	public static DynamicObject[] queryStageByIds(List<Long> ids) {
		return StageDao.loadStageByIds(ids, StageConstant.QueryFiled);
	}
	
	/**
	 * 查询结算单元
	 * 
	 * @param id
	 *            结算单元ID
	 * @return
	 */
	public static DynamicObject queryStageById(Long id) {
		return StageDao.loadStageById(id, StageConstant.QueryFiled);
	}
	
	/**
	 * 按税组织ID查询结算单元
	 * 
	 * @param taxOrgFilter
	 * @return
	 */
	public static DynamicObject[] queryBuildByTaxOrgIds(QFilter taxOrgFilter) {
		return StageDao.loadBuildByTaxOrgIds(taxOrgFilter, StageConstant.QueryFiled);
	}
}
