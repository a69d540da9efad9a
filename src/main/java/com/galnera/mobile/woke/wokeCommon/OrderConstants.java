/*
 * Integer codes for the status fields of bids, transactions, demands and orders, plus demand type
 * codes and string transaction types. In the status groups, values from zero upward follow the
 * normal flow and negative values mark states that leave it. Some negative codes are declared out
 * of numeric order, so compare against the named constants rather than relying on the order or
 * sign of the declarations.
 */
package com.galnera.mobile.woke.wokeCommon;

public class OrderConstants {

    /**
     * 需求处理状态
     */
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_BID = 0; // 竞标
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_HOLE_BID = 1; // 站位竞标
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_BID_SUCCESS = 2; // 竞标成功
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_MATCHING = 3; // 分配中

    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_CANCEL_BID = -1; // 取消竞标
    /**
     * In this group the negatives cover -1 to -5 with no gaps, but -3 is declared before -2 and -5
     * before -4.
     */
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_CANCEL_HOLE_BID = -3; // 提示客服取消站位竞标
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_BID_TIMEOUT = -2; // 竞标超时
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_MATCHING_TIMEOUT = -5; // 分配超时
    public static final int TALENT_HANDLE_DEMAND_STATUS_OF_MATCHING_CANCEL = -4; // 分配中取消

    /**
     * 订单交易状态
     */
    public static final int TRANSACTION_STATUS_OF_NORMAL = 0;
    /**
     * Only three transaction states exist: 0 normal, 1 done and -1 cancelled.
     */
    public static final int TRANSACTION_STATUS_OF_DONE = 1;
    public static final int TRANSACTION_STATUS_OF_CANCEL = -1;

    /**
     * 需求状态
     */
    public static final int DEMAND_STATUS_OF_NORMAL = 0; // 需求初始状态
    public static final int DEMAND_STATUS_OF_CONFIRM = 1; // 需求通过平台审核
    public static final int DEMAND_STATUS_OF_WAIT_PAY = 2; // 需求待支付
    public static final int DEMAND_STATUS_OF_PAY_DONE = 3; // 需求支付成功
    public static final int DEMAND_STATUS_OF_MATCHING = 4; // 需求分配中

    public static final int DEMAND_STATUS_OF_CANCEL = -1; // 需求取消
    public static final int DEMAND_STATUS_OF_WAY_PAY_CALL_CUSTOMER_SERVICE = -2; // 支付中联系客服

    /**
     * 需求类型
     */
    public  static final int DEMAND_TYPE_MATCHING = 0; // 匹配需求
    public static final int DEMAND_TYPE_RECOMMEND = 1; // 推荐需求
    public static final int DEMAND_TYPE_BUY_TALENT_SERVER = 2; // 购买套餐服务

    /**
     * 订单状态
     */
    public static final int ORDER_STATUS_OF_NORMAL = 0; // 接单初始状态
    public static final int ORDER_STATUS_OF_CONFIRM_BY_TALENT = 1; // 第一次和第二次需求方都确认了之后订单改变为该状态
    public static final int ORDER_STATUS_OF_WAIT_PAY = 2; // 第一次支付定金和第二次支付尾款都为该状态
    public static final int ORDER_STATUS_OF_PAY_DONE = 3; // 第一次支付完成定金后第二次支付完成尾款后为该状态
    /**
     * Values 1 to 3 are reused for the deposit round and the final-payment round, so a status of 3
     * alone does not show which payment finished.
     */
    public static final int ORDER_STATUS_OF_BECOME_EFFECTIVE = 4; // 支付完定金且需求开启后订单开始生效
    public static final int ORDER_STATUS_OF_TALENT_DONE = 5; // 达人确认完成
    public static final int ORDER_STATUS_OF_EMPLOYER_DONE = 6; // 需求方确认完成
    /**
     * 5 and 6 each record one side's confirmation, and 7 follows once both sides have confirmed,
     * before the order ends at 8.
     */
    public static final int ORDER_STATUS_OF_DONE_WAIT_SETTLEMENT = 7; // 双方都确认完成，待结算
    public static final int ORDER_STATUS_OF_DONE = 8; // 订单结束

    public static final int ORDER_STATUS_OF_CANCEL = -1; // 完成支付定金前取消订单
    public static final int ORDER_STATUS_OF_TALENT_CANCEL = -2; // 完成支付定金后服务开始后，时间结束前达人取消
    public static final int ORDER_STATUS_OF_CANCEL_BECAUSE_TALENT_BREACH_OF_CONTRACT = -3; // 因达人违约取消订单


    /**
     *交易类型
     */
    public static final String TRANSACTION_TYPE_OF_WITHDRAW = "WITHDRAW"; // withdraw 提现
    public static final String TRANSACTION_TYPE_OF_RECHARGE = "RECHARGE"; // recharge 充值
    public static final String TRANSACTION_TYPE_OF_DEMAND_DEPOSIT = "DEMAND_DEPOSIT"; // demand deposit 需求定金
    public static final String TRANSACTION_TYPE_OF_DEMAND_PAY = "DEMAND_PAY"; // demand pay 需求尾款
    public static final String TRANSACTION_TYPE_OF_ORDER_TALENT_REVENUE = "ORDER_TALENT_REVENUE"; // order_talent_revenue 订单达人分成
    public static final String TRANSACTION_TYPE_OF_ORDER_TALENT_SERVICE_CHARGE = "ORDER_TALENT_SERVICE_CHARGE"; // order_talent_service_charge 订单达人服务费
}
