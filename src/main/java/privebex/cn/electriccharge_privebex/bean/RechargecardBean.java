/*
 * Holds the user's cards under data.cardList, each with its number and its balance as text, plus a
 * select flag that the screen sets through setSelect.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * The user's charging cards.
 */
public class RechargecardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CardListBean> cardList;

        public List<CardListBean> getCardList() {
            return cardList;
        }

        /**
         * select is the screen's own check flag, not sent by the server.
         */
        public static class CardListBean {
            private String cardNo;
            /**
             * balance is text, so parse it before any arithmetic.
             */
            private String balance;
            /**
             * Starts false for every card until setSelect is called.
             */
            private boolean select;

            public String getCardNo() {
                return cardNo;
            }

            public String getBalance() {
                return balance;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
