// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.page;

import lombok.Data;

@Data
public class Pageable {

    /** 页码，从1开始 */
    private long page = 1;

    /** 每页条数 */
    private long size = 10;
}
