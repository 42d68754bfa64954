// Stand-in for the stark framework's BaseBean (the framework is not served): the serializable
// root of the beans.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
