<html><head><title>Sign up</title>
<script type="text/javascript" src="dwr/engine.js"></script>
<script type="text/javascript" src="dwr/interface/SignUpController.js"></script>
</head><body>
<%@ include file="header.jspf" %>
<h2>Sign up</h2>
<form:form commandName="command">
<table>
<tr><td>First name</td><td><form:input path="fname"/></td></tr>
<tr><td>Last name</td><td><form:input path="lname"/></td></tr>
<tr><td>E-mail</td><td><form:input path="email" onblur="SignUpController.checkAvailability(0, this.value, function(s) { document.getElementById('emailStatus').innerHTML = s; })"/> <span id="emailStatus"></span></td></tr>
<tr><td>Password</td><td><form:password path="password"/></td></tr>
<tr><td>City</td><td><form:select path="cityid"><form:options items="${cityList}" itemValue="cityid" itemLabel="cityname"/></form:select></td></tr>
</table>
<%@ include file="terms.jspf" %>
<input type="submit" value="Sign up"/>
</form:form>
</body></html>
