/*
 * Carries one read-only flag; Lombok names its getter isExistProcessingWorkOrder().
 */
package com.library.ui.bean;

import lombok.Getter;

public class ReverseQuestionVO {


    @Getter
    private boolean isExistProcessingWorkOrder;
}
