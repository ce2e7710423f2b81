package k6

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class a_2 : j6.a_2() {

    public override fun b(): Random = ThreadLocalRandom.current()
}
