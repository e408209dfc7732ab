package com.library.common.db;

import lombok.Getter;
import lombok.Setter;

/**
 * One cached answer (the region tree of the address picker), stored as its JSON text.
 */
@Getter
@Setter
public class GreenDaoBean {

    private Long id;

    private String result;
}
