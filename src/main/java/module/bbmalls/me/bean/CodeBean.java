package module.bbmalls.me.bean;

import lombok.Getter;

/**
 * 发送验证码的结果：sendStatus 为 false 时 sendFailMsg 说明原因
 */
public class CodeBean {

    public boolean sendStatus;

    @Getter
    private String sendFailMsg;
}
