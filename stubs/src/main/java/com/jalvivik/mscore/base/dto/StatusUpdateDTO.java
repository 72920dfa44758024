// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class StatusUpdateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private int status;
}
