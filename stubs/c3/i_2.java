// Stand-in for the bundled futures library's direct executor: runs each task on the calling thread.
package c3;

import java.util.concurrent.Executor;

enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
