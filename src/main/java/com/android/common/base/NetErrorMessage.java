/*
 * Maps error code strings to a Chinese and an English message. Each constant stores its code and
 * both texts. getEnumType turns a code into a constant by scanning every constant for an exact
 * string match, and returns UNKNOWN when none matches. A caller therefore gets a constant back for
 * any input and reads whichever message language it needs. Codes are compared as whole strings and
 * never parsed as hex numbers.
 */
package com.android.common.base;

import android.text.TextUtils;

/**
 * The comment headings in the list group constants by area. Lookup does not depend on declaration
 * order, because every code string in the list is distinct.
 */
public enum NetErrorMessage {
    /**
     * Lookup never uses the constant's name, only the first constructor argument. Code strings mix
     * hex-looking forms, letters and the "SB" prefix, so any new code must be added exactly as the
     * caller will send it.
     */
    E0x99999("0x99999", "系统异常,没有被处理的意外的异常,需联系后端解决", "System exceptions, unexpected exceptions that have not been handled, need to contact the back-end for solutions"),
    E0x00001("0x00001", "请求未授权(签名失效) Request not authorized", "Request not authorized (signature invalid) Request not authorized"),
    E0x00002("0x00002", "此资源需要登录,但未登录(未携带登录token) 或token验证失败", "This resource requires login, but is not logged in (does not carry a login token) or token verification fails"),


    //钱包模块
    E0x10001("0x10001", "钱包地址为空", "Wallet address is empty"),


    // 配置项模块
    E0x20001("0x20001", "配置项名称必填", "Configuration item name is required"),
    E0x20002("0x20002", "配置项键必填", "Configuration key is required"),
    E0x20003("0x20003", "配置项值必填", "Configuration item value is required"),
    E0x20004("0x20004", "配置项类型必填", "Configuration item type is required"),
    E0x20005("0x20005", "配置项键已存在", "Configuration key already exists"),
    E0x20006("0x20006", "修改配置项时 id不存在", "The id does not exist when modifying the configuration item"),

    // 收藏模块
    E0x30001("0x30001", "缺少作品ID", "Missing item ID"),
    E0x30002("0x30002", "当前用户未绑定钱包", "The current user is not bound to a wallet"),


    // 上传模块
    E0x50001("0x50001", "上传失败", "Upload Failed"),
    E0x50002("0x50002", "不支持的上传类型", "Unsupported upload type"),
    // 个人中心管理模块
    E0x90001("0x90001", "二维码获取失败,请刷新重试", "Failed to get QR code, please refresh and try again"),
    E0x90002("0x90002", "检查二维码是否过期时 id未携带", "The id is not carried when checking whether the QR code has expired"),
    E0x90003("0x90003", "接收IM反馈时 token未携带", "The token is not carried when receiving IM feedback"),
    E0x90004("0x90004", "接收IM反馈时 token未携带", "The token is not carried when receiving IM feedback"),
    E0x90005("0x90005", "解绑第三方平台时 平台类型值为空", "When unbinding a third-party platform, the platform type value is null"),
    E0x90006("0x90006", "绑定hideout时出现未知错误", "Unknown error when binding hideout"),
    E0x90007("0x90007", "修改个人资料时 邮箱格式不正确", "E-mail format is incorrect"),
    E0x90008("0x90008", "修改个人资料时 昵称必填且不能大于16位", "Nickname is required and cannot be greater than 16 characters"),
    E0x90009("0x90009", "修改个人资料时 简介不能大于99位", "Introduction cannot be larger than 99 characters"),
    E0x90010("0x90010", "解绑hideout时 钱包必须存在", "wallet must exist"),
    E0x90011("0x90011", "绑定hideout时 如果hideout ID已被绑定", "Hideout ID has been bound"),
    // 作品集模块
    E0xB0001("0xB0001", "缺少作品集名称", "Portfolio name is missing"),
    E0xB0002("0xB0002", "作品集名称重复", "Duplicate portfolio name"),
    E0xB0003("0xB0003", "版税只能包含1位小数", "Royalties can only contain 1 decimal"),
    E0xB0004("0xB0004", "版税范围必须在0到10之间", "The royalty range must be between 0 and 10"),
    E0xB0005("0xB0005", "缺少作品集ID", "Portfolio ID is missing"),
    E0xB0006("0xB0006", "指定作品集ID不存在", "The specified folio ID does not exist"),
    E0xB0007("0xB0007", "指定作品集类别不存在", "The specified portfolio category does not exist"),
    E0xB0008("0xB0008", "钱包地址不能为空", "Wallet address cannot be empty"),
    E0xB0009("0xB0009", "钱包地址为空，无法查询或创建用户拥有的作品集", "The wallet address is empty, the user-owned portfolio cannot be queried or created"),
    // NFT模块
    E0xC0001("0xC0001", "没有任何请求参数", "Without any request parameters"),
    E0xC0002("0xC0002", "NFT名称不能为空", "NFT name cannot be empty"),
    E0xC0003("0xC0003", "描述不能为空", "Description cannot be empty"),
    E0xC0004("0xC0004", "资源文件地址", "Resource file address"),
    E0xC0005("0xC0005", "资源类型不能为空", "Resource type cannot be empty"),
    E0xC0006("0xC0006", "作品集不能为空", "Portfolio cannot be empty"),
    E0xC0007("0xC0007", "创建人钱包地址不能为空", "The creator wallet address cannot be empty"),
    E0xC0008("0xC0008", "NFT名称 重复", "Duplicate NFT name"),
    E0xC0009("0xC0009", "id不能为空", "id cannot be empty"),
    /**
     * These codes have six characters after "0xC", unlike the five in the earlier group. A caller
     * must pass "0xC00010", because "0xC0010" matches nothing and falls back to UNKNOWN.
     */
    E0xC00010("0xC00010", "数据id不合法", "data id is invalid"),
    E0xC00011("0xC00011", "非法操作", "Illegal operation"),
    E0xC00012("0xC00012", "属性类型不能为空", "Property type cannot be null"),
    E0xC00013("0xC00013", "属性名称不能可为空", "Property name cannot be null"),
    E0xC00014("0xC00014", "数据长度不合法", "Invalid data length"),
    E0xC00015("0xC00015", "作品属性长度超过指定长度", "The length of the work attribute exceeds the specified length"),

    //版本模块

    E0xV0001("0xV0001", "设备类型不能为空", "Device type cannot be empty"),
    E0xV0002("0xV0002", "版本号不能为空", "Version number cannot be empty"),
    E0xV0003("0xV0003", "版本号只能为整数", "The version number can only be an integer"),

    //地址薄模块

    E0xW0001("0xW0001", "地址薄ID为空", "Address book ID is empty"),
    E0xW0002("0xW0002", "所有者钱包地址为空", "Owner wallet address is empty"),
    E0xW0003("0xW0003", "备注名字为空", "Note name is empty"),
    E0xW0004("0xW0004", "币种名称为空", "Currency name is empty"),
    E0xW0005("0xW0005", "钱包地址为空", "Wallet address is empty"),
    E0xW0006("0xW0006", "地址薄数量超出上限", "The number of address books exceeds the upper limit"),
    E0xW0008("0xW0008", "地址已存在", "Address Already Exists"),
    /**
     * The constant's name and its code differ here. getEnumType("0xW0009") returns E0xW000, and no
     * constant has the code "0xW000".
     */
    E0xW000("0xW0009", "地址名称不能为空", "Address name cannot be empty"),
    E0xT0001("0xT0001", "交易哈希列表为空", "Transaction hash list is empty"),

    //交易详情列表
    E0xT0002("0xT0002", "网络ID为空", "Token ID is empty"),
    E0xT0003("0xT0003", "请求网络失败", "Failed to request network"),
    E0xT0004("0xT0004", "钱包地址为空", "Wallet address is empty"),
    E0xT0005("0xT0005", "网络ID不存在", "Token ID does not exist"),
    E0xT0006("0xT0006", "缺少币种名称", "Currency Name Missing"),
    E0xT0007("0xT0007", "币种名称非法", "Currency Name error"),
    //safeBox
    SB00001("SB00001", "钱包地址格式不对", "The wallet address is wrong"),
    SB00002("SB00002", "链id不存在", "The chain id does not exist"),
    SB00003("SB00003", "转账地址格式不对", "The transfer address is incorrect"),
    SB00004("SB00004", "收款地址格式不对 ", "The collection address is incorrect"),
    SB00005("SB00005", "交易类型不对", "Wrong type of transaction"),
    SB00006("SB00006", "传入交易id或者保险id不能为空", "The incoming transaction id or insurance id cannot be empty"),
    SB00007("SB00007", "交易发起人地址格式不对", "The transaction initiator address is incorrect"),
    SB00008("SB00008", "保险箱地址格式不对", "The safe address is incorrect"),
    SB00009("SB00009", "服务器开小差，请稍后尝试", "Server strays, please try later"),
    SB00010("SB00010", "erc20转账需要的token_address不存在", "The token address required for erc20 transfer does not exist"),
    SB00011("SB00011", "交易不存在", "Transaction does not exist"),
    SB00012("SB00012", "保险箱不存在", "Safe does not exist"),
    SB00013("SB00013", "签名失败", "Signature failure"),
    SB00014("SB00014", "你不是持有者", "You are not the owner"),
    SB00015("SB00015", "替换交易不存在", "The replacement transaction does not exist"),
    SB00016("SB00016", "替换交易状态错误", "Error replacing transaction status"),
    SB00017("SB00017", "请完成现有任务后再发起交易", "Please complete existing tasks before initiating transactions"),
    SB00018("SB00018", "确认签名数量已满足，请刷新页面", "The number of signatures is sufficient, refresh the page"),
    SB00019("SB00019", "你已签名", "You have signed"),
    SB00020("SB00020", "erc20转账需要的token_name不存在", "erc20转账需要的token_name不存在"),
    SB00021("SB00021", "erc20转账需要的token_decimals不存在", "erc20转账需要的token_decimals不存在"),
    SB00022("SB00022", "任务发起失败，请重试", "Failed to initiate the task. Please try"),
    SB00023("SB00023", "任务已被替换，请刷新", "The task has been replaced, please refresh"),
    SB00024("SB00024", "任务替换失败，请重试 ", "Task replacement failed. Please try again"),
    SB00025("SB00025", " 队列中存在变更任务，请先处理", "Change tasks exist in the queue. Please process them first"),
    SB00026("SB00026", "任务发起失败，请重试", "Failed to initiate the task. Please try"),
    SB00027("SB00027", "持有者已存在", "Owner already exists"),
    SB00028("SB00028", "该持有者已被移除", "The owner has since been removed"),
    SB00029("SB00029", "唯一持有者不可移除", "The sole owner cannot be removed"),
    SB00030("SB00030", "新的确认签名数不对，请刷新后重试", "The number of new signatures is incorrect. Please refresh and try again"),
    SB00031("SB00031", "签名失败，请重试", "Signing failed, please try again"),
    SB00032("SB00032", "签名失败，请重试", "Signing failed, please try again"),
    SB00033("SB00033", "签名失败，请重试", "Signing failed, please try again"),


    /**
     * This is the fallback that getEnumType returns for any code it cannot match, including null.
     * Its own code "-1" also resolves to it, so a caller cannot tell an explicit "-1" from an
     * unrecognised code by the result alone.
     */
    UNKNOWN("-1", "糟糕，服务器开小差了！稍后再试吧！", "Opps，something went wrong！please try again later！");

    /**
     * The three fields are public and not final, so they can be read directly or through the
     * getters. Each constant is a single shared instance, so assigning a field changes that
     * constant for every caller in the process.
     */
    public String code;
    public String message_ZH;
    public String message_EN;

    /**
     * The arguments go in the order code, Chinese text, English text. A constant with its two
     * texts swapped compiles without error, so new entries must keep this order.
     */
    NetErrorMessage(String code, String message_ZH, String message_EN) {
        this.code = code;
        this.message_ZH = message_ZH;
        this.message_EN = message_EN;
    }

    /**
     * Returns the string that getEnumType compares against.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Returns the Chinese text exactly as declared, including any leading or trailing spaces in
     * the literal.
     */
    public String getMessage_ZH() {
        return this.message_ZH;
    }

    /**
     * Returns the English text for the constant. For a few constants this string is in Chinese, so
     * its language cannot be taken for granted.
     */
    public String getMessage_EN() {
        return this.message_EN;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument. The method never returns null, which lets callers chain getMessage_EN() directly.
     * Example: "0x20005" returns E0x20005, and its English text is "Configuration key already
     * exists".
     */
    public static NetErrorMessage getEnumType(String code) {
        for (NetErrorMessage e : NetErrorMessage.values()) {
            // TextUtils.equals treats two nulls as equal and otherwise calls String.equals, so the
            // match is case-sensitive and a null argument does not throw. For example, "0xb0001"
            // in lower case does not match "0xB0001".
            if (TextUtils.equals(e.getCode(), code)) {
                return e;
            }
        }
        // This line is reached only when no code matched: an empty string, null, a code with
        // different case or spacing, or one that is not in the list.
        return UNKNOWN;
    }


}
