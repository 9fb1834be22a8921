// Stand-in of the club's backend (not part of the app): builds the XML replies.
package stubs.backend;

/**
 * A small XML writer: elements with attributes given as name/value pairs, escaped text and
 * attribute values.
 */
final class Xml {

    private final StringBuilder sb = new StringBuilder();

    /** Opens an element: open("meritum", "status", "OK"). */
    Xml open(String name, String... attributes) {
        tag(name, attributes);
        sb.append('>');
        return this;
    }

    Xml close(String name) {
        sb.append("</").append(name).append('>');
        return this;
    }

    /** An element without content. */
    Xml empty(String name, String... attributes) {
        tag(name, attributes);
        sb.append("/>");
        return this;
    }

    /** An element holding only text. */
    Xml text(String name, String text) {
        sb.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
        return this;
    }

    /** Markup that is already XML (seed fragments). */
    Xml raw(String xml) {
        sb.append(xml);
        return this;
    }

    /**
     * The user_info element of a reply that rewarded the user: the reward given (term, coins,
     * points) and the user's balances after it.
     */
    Xml userInfo(Store.User user, int rewardCoins, int rewardPoints, String rewardTerm) {
        return open("user_info", "reward_term_id", rewardTerm)
                .text("reward_coins", String.valueOf(rewardCoins))
                .text("reward_points", String.valueOf(rewardPoints))
                .text("points", String.valueOf(user.points))
                .text("wallet", String.valueOf(user.coins))
                .close("user_info");
    }

    /** The reply of a refused request: status NOK with the term of the message the app shows. */
    static String nok(String term) {
        return new Xml().empty("meritum", "status", "NOK", "term", term).toString();
    }

    private void tag(String name, String[] attributes) {
        sb.append('<').append(name);
        for (int i = 0; i < attributes.length; i += 2) {
            sb.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
        }
    }

    static String escape(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
