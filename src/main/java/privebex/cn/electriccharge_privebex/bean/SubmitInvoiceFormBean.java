package privebex.cn.electriccharge_privebex.bean;

//提交发票成功
public class SubmitInvoiceFormBean {
}
