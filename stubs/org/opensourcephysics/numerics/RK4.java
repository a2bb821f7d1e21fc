// Stand-in for the physics runtime's RK4 solver: each step is one step of commons-math3's
// classical Runge-Kutta integrator. See README (stubs/).
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

public class RK4 {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;
  private double stepSize;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() { return ode.getState().length; }

      @Override
      public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }
    };
  }

  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** Advances the ODE's own state array by one step. */
  public void step() {
    // This step returns void; the library's RK4 step returns the step size taken.
    double[] state = ode.getState();
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
