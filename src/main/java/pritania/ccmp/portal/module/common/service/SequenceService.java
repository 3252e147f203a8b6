/*
 * Creates one Sequence from the configured worker and datacenter ids after injection and hands out
 * ids from it.
 */
package pritania.ccmp.portal.module.common.service;

import pritania.ccmp.portal.config.ClusterProperties;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SequenceService {

    private static final Logger log = LoggerFactory.getLogger(SequenceService.class);

    @Resource
    private ClusterProperties clusterProperties;

    private Sequence sequence;

    @PostConstruct
    public void init() {
        // Worker id is passed first and datacenter id second, the opposite of the order the log
        // line below prints them in.
        sequence = new Sequence(clusterProperties.getWorkerId(), clusterProperties.getDatacenterId());
        log.info("sequence init with datacenterId: {}, workerid: {}",
                clusterProperties.getDatacenterId(), clusterProperties.getWorkerId());
    }

    /**
     * Needs init to have run; before that, sequence is null.
     */
    public Long generateSequence() {
        return sequence.nextId();
    }
}
