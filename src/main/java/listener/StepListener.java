package listener;

/** Receives the step count that StepService reports (the pedometer screen and the tools tab). */
public interface StepListener {

	public void onStepCount(int count);
}
